/*
 * Gives typed access to the data_view_fuel_card_truck_item layout: a LinearLayout root, three
 * MaterialRippleLayout children, and text and image views. The inflate overloads inflate the
 * layout and call bind. bind looks up eight children by id in declaration order, reuses the root
 * for parentLayout, and passes everything to the private constructor. The first missing id ends
 * bind with a NullPointerException.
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

public final class DataViewFuelCardTruckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout activeButton;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView numberTv1;

  /**
   * The same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final MaterialRippleLayout rechargeButton;

  private DataViewFuelCardTruckItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout activeButton, @NonNull TextView balanceTv,
      @NonNull ImageView buttonNext, @NonNull TextView desTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView numberTv,
      @NonNull TextView numberTv1, @NonNull LinearLayout parentLayout,
      @NonNull MaterialRippleLayout rechargeButton) {
    this.rootView = rootView;
    this.activeButton = activeButton;
    this.balanceTv = balanceTv;
    this.buttonNext = buttonNext;
    this.desTv = desTv;
    this.detailsView = detailsView;
    this.numberTv = numberTv;
    this.numberTv1 = numberTv1;
    this.parentLayout = parentLayout;
    this.rechargeButton = rechargeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelCardTruckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelCardTruckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves attaching to addView below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_fuel_card_truck_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelCardTruckItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookup order matters only for the message: if active_button and recharge_button are both
      // absent, active_button is reported because it is checked first.
      id = R.id.active_button;
      MaterialRippleLayout activeButton = rootView.findViewById(id);
      if (activeButton == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageView buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.number_tv1;
      TextView numberTv1 = rootView.findViewById(id);
      if (numberTv1 == null) {
        break missingId;
      }

      // No lookup here, so id keeps number_tv1's id until recharge_button overwrites it before its
      // check; this step cannot break out.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recharge_button;
      MaterialRippleLayout rechargeButton = rootView.findViewById(id);
      if (rechargeButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException when cast for rootView and
      // parentLayout.
      return new DataViewFuelCardTruckItemBinding((LinearLayout) rootView, activeButton, balanceTv,
          buttonNext, desTv, detailsView, numberTv, numberTv1, parentLayout, rechargeButton);
    }
    // Builds the message from the resource name of the id that failed, e.g. the recharge_button
    // entry when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
