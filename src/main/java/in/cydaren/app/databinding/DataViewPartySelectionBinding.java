/*
 * Binds the data_view_party_selection layout: three child views and a ripple details view are
 * found by id, while parentLayout is the LinearLayout root itself. inflate creates the tree from
 * the layout, and bind returns a binding or throws a NullPointerException naming the first id it
 * did not find.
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

public final class DataViewPartySelectionBinding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of looking
   * up a child; getRoot and parentLayout therefore return one view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DataViewPartySelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull MaterialCardView cardView, @NonNull MaterialRippleLayout detailsView,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLayout) {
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
  public static DataViewPartySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPartySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root params for that parent and returns
    // the root itself; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.data_view_party_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPartySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked in field order, so if amount_tv and name_tv are both absent the message names
      // amount_tv.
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

      // No lookup and no null check here, because the root is this view; if the root is not a
      // LinearLayout, the cast throws ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewPartySelectionBinding((LinearLayout) rootView, amountTv, cardView,
          detailsView, nameTv, parentLayout);
    }
    // For example, a missing card_view gives the message ending "in.cydaren.app:id/card_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
