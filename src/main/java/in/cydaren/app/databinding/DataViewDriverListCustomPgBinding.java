/*
 * Keeps typed handles to the seven children of one inflated driver-list row, so its amount, bank,
 * name and related texts can be filled without repeated lookups. Both inflate overloads end in
 * bind. bind resolves each child by id in a fixed order and builds the binding only when all of
 * them are present; the first absent id aborts with a NullPointerException that names it. The root
 * is kept separately and returned by getRoot.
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

import in.cydaren.app.R;

/**
 * Binds one driver row of the payment-gateway driver list, with its bank details.
 */
public final class DataViewDriverListCustomPgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView bankNumberTv;

  @NonNull
  public final TextView extendTv;

  @NonNull
  public final TextView imageTv;

  @NonNull
  public final TextView nameTv;

  /**
   * If the root itself carries the parent_layout id, findViewById returns the root, so this field
   * and rootView are then the same view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DataViewDriverListCustomPgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView bankNameTv, @NonNull TextView bankNumberTv,
      @NonNull TextView extendTv, @NonNull TextView imageTv, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.bankNameTv = bankNameTv;
    this.bankNumberTv = bankNumberTv;
    this.extendTv = extendTv;
    this.imageTv = imageTv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDriverListCustomPgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's own layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDriverListCustomPgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.data_view_driver_list_custom_pg, parent, false);
    // When attaching, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDriverListCustomPgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    missingId: {
      // Lookups run in field order. For example, with both bank_name_tv and name_tv absent, the
      // error names bank_name_tv, the first one reached.
      id = R.id.amount_tv;
      // The generic findViewById casts to TextView here. A view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.bank_number_tv;
      TextView bankNumberTv = rootView.findViewById(id);
      if (bankNumberTv == null) {
        break missingId;
      }

      id = R.id.extend_tv;
      TextView extendTv = rootView.findViewById(id);
      if (extendTv == null) {
        break missingId;
      }

      id = R.id.image_tv;
      TextView imageTv = rootView.findViewById(id);
      if (imageTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DataViewDriverListCustomPgBinding((LinearLayout) rootView, amountTv, bankNameTv,
          bankNumberTv, extendTv, imageTv, nameTv, parentLayout);
    }
    // id holds the last id tried, which is the missing one, and getResourceName renders it in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
