/*
 * Holds typed references to the views of the data_view_truck_fastag_reports layout: three
 * TextViews for recharged amount, used amount and vehicle number, under a LinearLayout root.
 * inflate builds the tree, and bind finds each child by id, throwing on the first one missing.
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
 * Only bind constructs it, through the private constructor, and all fields are final.
 */
public final class DataViewTruckFastagReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rechargedAmountTv;

  @NonNull
  public final TextView usedAmountTv;

  @NonNull
  public final TextView vehicleNumTv;

  private DataViewTruckFastagReportsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rechargedAmountTv, @NonNull TextView usedAmountTv,
      @NonNull TextView vehicleNumTv) {
    this.rootView = rootView;
    this.rechargedAmountTv = rechargedAmountTv;
    this.usedAmountTv = usedAmountTv;
    this.vehicleNumTv = vehicleNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckFastagReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckFastagReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attaching is left to the check below. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_truck_fastag_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckFastagReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id follows each lookup so the exception can name the one that came back null.
      id = R.id.recharged_amount_tv;
      TextView rechargedAmountTv = (TextView) rootView.findViewById(id);
      if (rechargedAmountTv == null) {
        break missingId;
      }

      id = R.id.used_amount_tv;
      TextView usedAmountTv = (TextView) rootView.findViewById(id);
      if (usedAmountTv == null) {
        break missingId;
      }

      id = R.id.vehicle_num_tv;
      TextView vehicleNumTv = (TextView) rootView.findViewById(id);
      if (vehicleNumTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DataViewTruckFastagReportsBinding((LinearLayout) rootView, rechargedAmountTv,
          usedAmountTv, vehicleNumTv);
    }
    // Example: with used_amount_tv absent, id holds R.id.used_amount_tv, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
