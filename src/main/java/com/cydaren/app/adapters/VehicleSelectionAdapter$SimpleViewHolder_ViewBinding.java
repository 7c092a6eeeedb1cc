/*
 * Connects a VehicleSelectionAdapter.SimpleViewHolder's twenty view fields to the children of its
 * row view, and later disconnects them. The constructor looks up each id in source through
 * Utils.findRequiredViewAsType, which fails at once if an id is missing or the view has a
 * different class. A layout change therefore shows up when the holder is built, not later as a
 * null view. unbind() nulls the same fields and works only once per instance; a second call
 * throws.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class VehicleSelectionAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null marks the binding as cleared, and it is what
   * makes a second unbind() throw.
   */
  private VehicleSelectionAdapter.SimpleViewHolder target;

  /**
   * Runs on the UI thread because it reads the view hierarchy; source must contain every id listed
   * below, or construction fails.
   */
  @UiThread
  public VehicleSelectionAdapter$SimpleViewHolder_ViewBinding(VehicleSelectionAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.imageTv = Utils.findRequiredViewAsType(source, R.id.image_tv, "field 'imageTv'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.text_view_number, "field 'textViewNumber'", TextView.class);
    target.textViewSubNumber = Utils.findRequiredViewAsType(source, R.id.text_view_sub_number, "field 'textViewSubNumber'", TextView.class);
    target.textVehicleType = Utils.findRequiredViewAsType(source, R.id.text_vehicle_type, "field 'textVehicleType'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.availableTv = Utils.findRequiredViewAsType(source, R.id.available_tv, "field 'availableTv'", TextView.class);
    target.originTv = Utils.findRequiredViewAsType(source, R.id.origin_tv, "field 'originTv'", TextView.class);
    target.locationDot = Utils.findRequiredViewAsType(source, R.id.location_dot, "field 'locationDot'", ImageView.class);
    target.destinationTv = Utils.findRequiredViewAsType(source, R.id.destination_tv, "field 'destinationTv'", TextView.class);
    target.originDetailsLayout = Utils.findRequiredViewAsType(source, R.id.origin_details_layout, "field 'originDetailsLayout'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.driverDetailsCircle = Utils.findRequiredViewAsType(source, R.id.driver_details_circle, "field 'driverDetailsCircle'", ImageView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.driverDetailsLayout = Utils.findRequiredViewAsType(source, R.id.driver_details_layout, "field 'driverDetailsLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    // lineView is kept as a plain View, so only its presence is checked here, not its class.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
    target.vehicleStatusIv = Utils.findRequiredViewAsType(source, R.id.vehicle_status_iv, "field 'vehicleStatusIv'", ImageView.class);
    target.textVehicleBody = Utils.findRequiredViewAsType(source, R.id.text_vehicle_body, "field 'textVehicleBody'", TextView.class);
    target.textVehicleLayout = Utils.findRequiredViewAsType(source, R.id.text_vehicle_layout, "field 'textVehicleLayout'", LinearLayout.class);
  }

  /**
   * Copies target to a local, throws if it is already null, then clears the field before nulling
   * the views, so a repeated call fails loudly instead of nulling nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    VehicleSelectionAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order; a field added to one list
    // must also be added to the other.
    target.imageTv = null;
    target.textViewNumber = null;
    target.textViewSubNumber = null;
    target.textVehicleType = null;
    target.statusIv = null;
    target.availableTv = null;
    target.originTv = null;
    target.locationDot = null;
    target.destinationTv = null;
    target.originDetailsLayout = null;
    target.nameTv = null;
    target.driverDetailsCircle = null;
    target.mobileTv = null;
    target.driverDetailsLayout = null;
    target.topLayout = null;
    target.lineView = null;
    target.headerTv = null;
    target.vehicleStatusIv = null;
    target.textVehicleBody = null;
    target.textVehicleLayout = null;
  }
}
