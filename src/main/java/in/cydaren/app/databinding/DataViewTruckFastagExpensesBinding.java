/*
 * Holds typed references to the views of the data_view_truck_fastag_expenses layout: amount,
 * balance and vehicle text, a balance section, info and logo images and a MaterialRippleLayout,
 * all under a LinearLayout root. inflate builds the tree and passes it to bind, which checks seven
 * ids in order and throws on the first absent one. Unlike DataViewTruckBinding, parentLayout here
 * is a child found by id, not the root.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

/**
 * Built only by bind through the private constructor, and all fields are final.
 */
public final class DataViewTruckFastagExpensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final ImageView logoIv;

  /**
   * The MaterialRippleLayout found under R.id.parent_layout, a separate view from rootView.
   */
  @NonNull
  public final MaterialRippleLayout parentLayout;

  @NonNull
  public final TextView vehicleTv;

  private DataViewTruckFastagExpensesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull LinearLayout balanceLayout, @NonNull TextView balanceTv,
      @NonNull ImageView infoIv, @NonNull ImageView logoIv,
      @NonNull MaterialRippleLayout parentLayout, @NonNull TextView vehicleTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.balanceLayout = balanceLayout;
    this.balanceTv = balanceTv;
    this.infoIv = infoIv;
    this.logoIv = logoIv;
    this.parentLayout = parentLayout;
    this.vehicleTv = vehicleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckFastagExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckFastagExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. It returns the inflated root, and a non-null parent only lends
    // it layout params.
    View root = inflater.inflate(R.layout.data_view_truck_fastag_expenses, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckFastagExpensesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so a break carries the missing id to the exception below.
      id = R.id.amount_tv;
      TextView amountTv = (TextView) rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = (LinearLayout) rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = (TextView) rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.info_iv;
      ImageView infoIv = (ImageView) rootView.findViewById(id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      // The cast requires the view under parent_layout to be a MaterialRippleLayout. A view of
      // another class throws ClassCastException.
      MaterialRippleLayout parentLayout = (MaterialRippleLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_tv;
      TextView vehicleTv = (TextView) rootView.findViewById(id);
      if (vehicleTv == null) {
        break missingId;
      }

      return new DataViewTruckFastagExpensesBinding((LinearLayout) rootView, amountTv, balanceLayout,
          balanceTv, infoIv, logoIv, parentLayout, vehicleTv);
    }
    // Example: with info_iv absent, amount_tv, balance_layout and balance_tv pass, id holds
    // R.id.info_iv, and getResourceName turns it into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
