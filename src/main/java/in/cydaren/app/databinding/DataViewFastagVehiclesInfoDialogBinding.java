/*
 * Gives typed access to the views of the data_view_fastag_vehicles_info_dialog layout: a
 * LinearLayout root and three TextViews. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up each child by id and only then calls the private constructor, so a
 * built object has every field set.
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

public final class DataViewFastagVehiclesInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rechargedTv;

  @NonNull
  public final TextView usedTollTv;

  @NonNull
  public final TextView vehicleNumTv;

  private DataViewFastagVehiclesInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rechargedTv, @NonNull TextView usedTollTv, @NonNull TextView vehicleNumTv) {
    this.rootView = rootView;
    this.rechargedTv = rechargedTv;
    this.usedTollTv = usedTollTv;
    this.vehicleNumTv = vehicleNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFastagVehiclesInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFastagVehiclesInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can make layout parameters for the root. Attachment
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_fastag_vehicles_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFastagVehiclesInfoDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.recharged_tv;
      TextView rechargedTv = rootView.findViewById(id);
      if (rechargedTv == null) {
        break missingId;
      }

      id = R.id.used_toll_tv;
      TextView usedTollTv = rootView.findViewById(id);
      if (usedTollTv == null) {
        break missingId;
      }

      id = R.id.vehicle_num_tv;
      TextView vehicleNumTv = rootView.findViewById(id);
      if (vehicleNumTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new DataViewFastagVehiclesInfoDialogBinding((LinearLayout) rootView, rechargedTv,
          usedTollTv, vehicleNumTv);
    }
    // Turns the numeric id into its resource name, so the message names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
