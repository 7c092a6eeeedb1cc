/*
 * Holds direct references to the fifteen child views of a trip layout: eleven TextViews, one
 * ImageView, one inner LinearLayout and two MaterialRippleLayouts. Every path to an instance goes
 * through bind, including both inflate overloads. bind walks the ids one by one and keeps each
 * found view in a local. It builds the binding only after the last lookup succeeds. Any absent id
 * aborts with a NullPointerException carrying that id's resource name, so a layout edit that drops
 * or renames a view fails the first time this layout is bound.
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

public final class DataViewCustomerTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final MaterialRippleLayout statusButton;

  @NonNull
  public final TextView statusButtonTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView truckSubNumberTv;

  @NonNull
  public final MaterialRippleLayout viewButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, and no field can
   * hold null.
   */
  private DataViewCustomerTripBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView customerNameTv, @NonNull TextView endLocationTv,
      @NonNull TextView endTimeTv, @NonNull TextView hiredTv, @NonNull TextView startLocationTv,
      @NonNull TextView startTimeTv, @NonNull MaterialRippleLayout statusButton,
      @NonNull TextView statusButtonTv, @NonNull ImageView statusIv, @NonNull TextView statusTv,
      @NonNull LinearLayout topLayout, @NonNull TextView truckNumberTv,
      @NonNull TextView truckSubNumberTv, @NonNull MaterialRippleLayout viewButton) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.customerNameTv = customerNameTv;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.hiredTv = hiredTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.statusButton = statusButton;
    this.statusButtonTv = statusButtonTv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.topLayout = topLayout;
    this.truckNumberTv = truckNumberTv;
    this.truckSubNumberTv = truckSubNumberTv;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCustomerTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCustomerTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated layout root rather than the
    // parent, which is what bind must receive; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.data_view_customer_trip, parent, false);
    // Attaching needs a non-null parent; passing true with null fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCustomerTripBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run in the order written; if both hired_tv and status_tv were absent, only hired_tv
    // is reported, because the break on its lookup skips every later check.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = rootView.findViewById(id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.status_button;
      MaterialRippleLayout statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_button_tv;
      TextView statusButtonTv = rootView.findViewById(id);
      if (statusButtonTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so topLayout can sit at any depth
      // in the layout, not only as a direct child.
      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      id = R.id.truck_sub_number_tv;
      TextView truckSubNumberTv = rootView.findViewById(id);
      if (truckSubNumberTv == null) {
        break missingId;
      }

      id = R.id.view_button;
      MaterialRippleLayout viewButton = rootView.findViewById(id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast requires the layout's top
      // view to be a LinearLayout, otherwise ClassCastException is thrown.
      return new DataViewCustomerTripBinding((LinearLayout) rootView, amountTv, customerNameTv,
          endLocationTv, endTimeTv, hiredTv, startLocationTv, startTimeTv, statusButton,
          statusButtonTv, statusIv, statusTv, topLayout, truckNumberTv, truckSubNumberTv,
          viewButton);
    }
    // Here id holds the lookup that failed; for a missing status_iv the message ends with
    // id/status_iv, since getResourceName returns a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
