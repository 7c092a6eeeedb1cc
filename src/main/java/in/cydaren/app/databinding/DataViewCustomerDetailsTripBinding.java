/*
 * Binds a trip-details layout with a LinearLayout root to sixteen typed child views: mostly
 * TextViews, plus an ImageView, two ripple-wrapped buttons and an inner LinearLayout. The inflate
 * overloads build the view tree and hand its root to bind. bind must resolve all sixteen IDs, each
 * to a view of the declared class, before it calls the private constructor, so a returned binding
 * has no null field. A missing view ends in a NullPointerException naming its ID. A view of the
 * wrong class ends in a ClassCastException at its typed assignment.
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

public final class DataViewCustomerDetailsTripBinding implements ViewBinding {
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

  /**
   * statusButton and statusButtonTv are found by separate lookups from the root; bind does not
   * check that the TextView sits inside the button.
   */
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
  public final TextView tvLrNumber;

  @NonNull
  public final MaterialRippleLayout viewButton;

  /**
   * Private so that instances come only from bind, after every view has been found; the argument
   * order matches the field order.
   */
  private DataViewCustomerDetailsTripBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView customerNameTv,
      @NonNull TextView endLocationTv, @NonNull TextView endTimeTv, @NonNull TextView hiredTv,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull MaterialRippleLayout statusButton, @NonNull TextView statusButtonTv,
      @NonNull ImageView statusIv, @NonNull TextView statusTv, @NonNull LinearLayout topLayout,
      @NonNull TextView truckNumberTv, @NonNull TextView truckSubNumberTv,
      @NonNull TextView tvLrNumber, @NonNull MaterialRippleLayout viewButton) {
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
    this.tvLrNumber = tvLrNumber;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCustomerDetailsTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes have no container to apply to
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCustomerDetailsTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so layout parameters fit its type, while addView does the
    // attaching so bind sees the inflated root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.data_view_customer_details_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCustomerDetailsTripBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // IDs are tried in alphabetical order, from amount_tv to view_button. If both hired_tv and
      // view_button are missing, the break happens at hired_tv and only that name appears in the
      // message.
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

      // Here top_layout must be a LinearLayout, unlike the drop-down binding, where the same ID is
      // bound as a MaterialRippleLayout.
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

      id = R.id.tv_lr_number;
      TextView tvLrNumber = rootView.findViewById(id);
      if (tvLrNumber == null) {
        break missingId;
      }

      id = R.id.view_button;
      MaterialRippleLayout viewButton = rootView.findViewById(id);
      if (viewButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException; each child may sit
      // at any depth below it.
      return new DataViewCustomerDetailsTripBinding((LinearLayout) rootView, amountTv,
          customerNameTv, endLocationTv, endTimeTv, hiredTv, startLocationTv, startTimeTv,
          statusButton, statusButtonTv, statusIv, statusTv, topLayout, truckNumberTv,
          truckSubNumberTv, tvLrNumber, viewButton);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
