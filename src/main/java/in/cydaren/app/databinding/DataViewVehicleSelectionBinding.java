/*
 * Collects twenty-one views of the data_view_vehicle_selection layout into typed public fields
 * beside its LinearLayout root. Both inflate overloads inflate the layout and end in bind, and
 * bind can also be used on its own for a tree built elsewhere. bind resolves each id in
 * alphabetical field order and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it hands all twenty-one views to the private constructor in that same order.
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

public final class DataViewVehicleSelectionBinding implements ViewBinding {
  /**
   * The same object that was passed to bind and cast to LinearLayout there; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final LinearLayout bodyTypeLyt;

  @NonNull
  public final TextView destinationTv;

  @NonNull
  public final ImageView driverDetailsCircle;

  @NonNull
  public final LinearLayout driverDetailsLayout;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView imageTv;

  /**
   * Declared as plain View, so any widget with the line_view id satisfies bind. The other fields
   * require their declared class or a subclass.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView locationDot;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout originDetailsLayout;

  @NonNull
  public final TextView originTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView textVehicleBody;

  @NonNull
  public final LinearLayout textVehicleLayout;

  @NonNull
  public final TextView textVehicleType;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewSubNumber;

  @NonNull
  public final MaterialRippleLayout topLayout;

  @NonNull
  public final ImageView vehicleStatusIv;

  /**
   * Stores the references and checks nothing; every null and type check happens in bind, its only
   * caller. Eleven arguments are TextViews and four are LinearLayouts, so their order must match
   * the parameter list exactly.
   */
  private DataViewVehicleSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableTv, @NonNull LinearLayout bodyTypeLyt,
      @NonNull TextView destinationTv, @NonNull ImageView driverDetailsCircle,
      @NonNull LinearLayout driverDetailsLayout, @NonNull TextView headerTv,
      @NonNull TextView imageTv, @NonNull View lineView, @NonNull ImageView locationDot,
      @NonNull TextView mobileTv, @NonNull TextView nameTv,
      @NonNull LinearLayout originDetailsLayout, @NonNull TextView originTv,
      @NonNull ImageView statusIv, @NonNull TextView textVehicleBody,
      @NonNull LinearLayout textVehicleLayout, @NonNull TextView textVehicleType,
      @NonNull TextView textViewNumber, @NonNull TextView textViewSubNumber,
      @NonNull MaterialRippleLayout topLayout, @NonNull ImageView vehicleStatusIv) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.bodyTypeLyt = bodyTypeLyt;
    this.destinationTv = destinationTv;
    this.driverDetailsCircle = driverDetailsCircle;
    this.driverDetailsLayout = driverDetailsLayout;
    this.headerTv = headerTv;
    this.imageTv = imageTv;
    this.lineView = lineView;
    this.locationDot = locationDot;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.originDetailsLayout = originDetailsLayout;
    this.originTv = originTv;
    this.statusIv = statusIv;
    this.textVehicleBody = textVehicleBody;
    this.textVehicleLayout = textVehicleLayout;
    this.textVehicleType = textVehicleType;
    this.textViewNumber = textViewNumber;
    this.textViewSubNumber = textViewSubNumber;
    this.topLayout = topLayout;
    this.vehicleStatusIv = vehicleStatusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to add getRoot() to a container
   * itself.
   */
  @NonNull
  public static DataViewVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater turn the root's layout_
    // attributes into params for that parent without adding it. The flag then decides whether
    // addView runs, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.data_view_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVehicleSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the lookup that
      // failed. The order of these checks decides which id is reported when several views are
      // absent.
      id = R.id.available_tv;
      TextView availableTv = rootView.findViewById(id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.body_type_lyt;
      LinearLayout bodyTypeLyt = rootView.findViewById(id);
      if (bodyTypeLyt == null) {
        break missingId;
      }

      id = R.id.destination_tv;
      TextView destinationTv = rootView.findViewById(id);
      if (destinationTv == null) {
        break missingId;
      }

      id = R.id.driver_details_circle;
      // A view with this id that is not an ImageView makes the assignment throw
      // ClassCastException, which escapes bind instead of the missing-view error.
      ImageView driverDetailsCircle = rootView.findViewById(id);
      if (driverDetailsCircle == null) {
        break missingId;
      }

      id = R.id.driver_details_layout;
      LinearLayout driverDetailsLayout = rootView.findViewById(id);
      if (driverDetailsLayout == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.image_tv;
      TextView imageTv = rootView.findViewById(id);
      if (imageTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.location_dot;
      ImageView locationDot = rootView.findViewById(id);
      if (locationDot == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      // name_tv is an app-wide id that other layouts use too. findViewById searches only rootView
      // and its descendants, so this binds the name_tv inside this layout.
      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.origin_details_layout;
      LinearLayout originDetailsLayout = rootView.findViewById(id);
      if (originDetailsLayout == null) {
        break missingId;
      }

      id = R.id.origin_tv;
      TextView originTv = rootView.findViewById(id);
      if (originTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.text_vehicle_body;
      TextView textVehicleBody = rootView.findViewById(id);
      if (textVehicleBody == null) {
        break missingId;
      }

      id = R.id.text_vehicle_layout;
      LinearLayout textVehicleLayout = rootView.findViewById(id);
      if (textVehicleLayout == null) {
        break missingId;
      }

      id = R.id.text_vehicle_type;
      TextView textVehicleType = rootView.findViewById(id);
      if (textVehicleType == null) {
        break missingId;
      }

      id = R.id.text_view_number;
      TextView textViewNumber = rootView.findViewById(id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.text_view_sub_number;
      TextView textViewSubNumber = rootView.findViewById(id);
      if (textViewSubNumber == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The twenty-first and last check. Once it passes, control reaches the return and the throw
      // below is skipped.
      id = R.id.vehicle_status_iv;
      ImageView vehicleStatusIv = rootView.findViewById(id);
      if (vehicleStatusIv == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout. A root of another type throws
      // ClassCastException even though every child id was found.
      return new DataViewVehicleSelectionBinding((LinearLayout) rootView, availableTv, bodyTypeLyt,
          destinationTv, driverDetailsCircle, driverDetailsLayout, headerTv, imageTv, lineView,
          locationDot, mobileTv, nameTv, originDetailsLayout, originTv, statusIv, textVehicleBody,
          textVehicleLayout, textVehicleType, textViewNumber, textViewSubNumber, topLayout,
          vehicleStatusIv);
    }
    // For example, with available_tv through mobile_tv found and name_tv absent, id is
    // R.id.name_tv here. The message then ends with that resource's package:id/name_tv string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
