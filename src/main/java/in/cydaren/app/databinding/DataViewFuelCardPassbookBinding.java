/*
 * Gives typed access to the eleven child views of the data_view_fuel_card_passbook layout, held
 * beside its LinearLayout root. Each inflate overload inflates that layout and passes the root to
 * bind. bind looks the children up one by one, in the order their fields are declared, and builds
 * the object only when all eleven were found. Unlike DataViewFasttagTruckItemBinding and
 * DataViewFuelCardTruckItemBinding, parentLayout here is a MaterialRippleLayout child found by id,
 * not the root.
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

public final class DataViewFuelCardPassbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as plain View, so whatever widget sits under dot_view passes the lookup.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView nextIv;

  /**
   * A child of the root found under parent_layout, distinct from rootView.
   */
  @NonNull
  public final MaterialRippleLayout parentLayout;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final TextView truckNumberTv1;

  @NonNull
  public final TextView truckNumberTv2;

  @NonNull
  public final TextView utrNumber;

  @NonNull
  public final LinearLayout vehicleLyt;

  private DataViewFuelCardPassbookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView dateTv, @NonNull View dotView,
      @NonNull TextView nameTv, @NonNull ImageView nextIv,
      @NonNull MaterialRippleLayout parentLayout, @NonNull ImageView profileIv,
      @NonNull TextView truckNumberTv1, @NonNull TextView truckNumberTv2,
      @NonNull TextView utrNumber, @NonNull LinearLayout vehicleLyt) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.dotView = dotView;
    this.nameTv = nameTv;
    this.nextIv = nextIv;
    this.parentLayout = parentLayout;
    this.profileIv = profileIv;
    this.truckNumberTv1 = truckNumberTv1;
    this.truckNumberTv2 = truckNumberTv2;
    this.utrNumber = utrNumber;
    this.vehicleLyt = vehicleLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelCardPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelCardPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below alone decides attachment. Parent then only
    // supplies layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_fuel_card_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelCardPassbookBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when both date_tv and
      // utr_number are absent the exception names date_tv, since it is checked earlier.
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      MaterialRippleLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      ImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv1;
      TextView truckNumberTv1 = rootView.findViewById(id);
      if (truckNumberTv1 == null) {
        break missingId;
      }

      id = R.id.truck_number_tv2;
      TextView truckNumberTv2 = rootView.findViewById(id);
      if (truckNumberTv2 == null) {
        break missingId;
      }

      id = R.id.utr_number;
      TextView utrNumber = rootView.findViewById(id);
      if (utrNumber == null) {
        break missingId;
      }

      id = R.id.vehicle_lyt;
      LinearLayout vehicleLyt = rootView.findViewById(id);
      if (vehicleLyt == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast then requires a LinearLayout root
      // and throws ClassCastException otherwise.
      return new DataViewFuelCardPassbookBinding((LinearLayout) rootView, amountTv, dateTv, dotView,
          nameTv, nextIv, parentLayout, profileIv, truckNumberTv1, truckNumberTv2, utrNumber,
          vehicleLyt);
    }
    // getResourceName gives the full name of the missing id, making the message point at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
