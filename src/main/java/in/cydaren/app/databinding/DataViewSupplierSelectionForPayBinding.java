/*
 * Binds the data_view_supplier_selection_for_pay layout and exposes its card, its ripple container
 * and its name and amount text views as final fields. The inflate overloads inflate the layout and
 * then delegate to bind. bind looks up each child by ID in a fixed order and either returns a
 * fully populated instance or throws, naming the first view it could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewSupplierSelectionForPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout parentLayout;

  private DataViewSupplierSelectionForPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialCardView cardView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cardView = cardView;
    this.detailsView = detailsView;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewSupplierSelectionForPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewSupplierSelectionForPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView separately keeps the returned root as
    // the layout's own LinearLayout, which bind needs. The caller must pass a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_supplier_selection_for_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewSupplierSelectionForPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order amount_tv, card_view, details_view, name_tv, and id is overwritten
    // before each one. A break therefore leaves id pointing at the missing view.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root doubles as parentLayout, so this field and getRoot return the same object.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewSupplierSelectionForPayBinding((LinearLayout) rootView, amountTv, cardView,
          detailsView, nameTv, parentLayout);
    }
    // A missing child is reported as a NullPointerException carrying the resolved resource name,
    // so a partly bound instance is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
