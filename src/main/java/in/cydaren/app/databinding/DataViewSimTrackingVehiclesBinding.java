/*
 * Holds typed references to the views of the data_view_sim_tracking_vehicles layout so callers can
 * set driver, number and status text without repeating lookups. An instance comes from either
 * inflate overload, which inflates the layout and hands the root to bind, or from calling bind
 * directly on a root that is already inflated. bind is the one place that resolves every child
 * view, and it fails fast if any of them is absent. The views are kept in final fields, so an
 * instance stays tied to the single view tree it was bound to.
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

import in.cydaren.app.R;

public final class DataViewSimTrackingVehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDriverToTruck;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final TextView driverMobileTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a child
   * for it.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView statusTv;

  private DataViewSimTrackingVehiclesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addDriverToTruck, @NonNull MaterialRippleLayout detailsView,
      @NonNull LinearLayout driverLayout, @NonNull TextView driverMobileTv,
      @NonNull TextView driverNameTv, @NonNull TextView numberTv,
      @NonNull LinearLayout parentLayout, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.addDriverToTruck = addDriverToTruck;
    this.detailsView = detailsView;
    this.driverLayout = driverLayout;
    this.driverMobileTv = driverMobileTv;
    this.driverNameTv = driverNameTv;
    this.numberTv = numberTv;
    this.parentLayout = parentLayout;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewSimTrackingVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewSimTrackingVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params that match that
    // container, while false keeps it from attaching. Attaching happens on the next line instead,
    // so bind always receives the layout's own root. The caller must pass a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_sim_tracking_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewSimTrackingVehiclesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource ID in id before searching, so on any break id still holds the
    // first view that was not found. For example, if add_driver_to_truck is found but details_view
    // is not, id holds R.id.details_view when control leaves the block.
    missingId: {
      id = R.id.add_driver_to_truck;
      TextView addDriverToTruck = rootView.findViewById(id);
      if (addDriverToTruck == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      LinearLayout driverLayout = rootView.findViewById(id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.driver_mobile_tv;
      TextView driverMobileTv = rootView.findViewById(id);
      if (driverMobileTv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself serves as the parent layout. The
      // cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new DataViewSimTrackingVehiclesBinding((LinearLayout) rootView, addDriverToTruck,
          detailsView, driverLayout, driverMobileTv, driverNameTv, numberTv, parentLayout, statusTv);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
