/*
 * Fills the fifteen view fields of a PartyTripsAdapter.SimpleViewHolder trip card by looking each
 * id up in the inflated source view. The holder's constructor runs this through ButterKnife.bind,
 * so every field is set before the adapter first binds a trip. unbind reverses the constructor: it
 * drops the target and nulls each field it set, after which the holder's views can't be used until
 * it is bound again.
 */
package com.cydaren.app.adapters.party;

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

public class PartyTripsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PartyTripsAdapter.SimpleViewHolder target;

  @UiThread
  public PartyTripsAdapter$SimpleViewHolder_ViewBinding(PartyTripsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids, or holding a view of a
    // different type there, fails while the holder is being built instead of later when a row is
    // bound.
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
    target.truckSubNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_sub_number_tv, "field 'truckSubNumberTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusButtonTv = Utils.findRequiredViewAsType(source, R.id.status_button_tv, "field 'statusButtonTv'", TextView.class);
    target.statusButton = Utils.findRequiredViewAsType(source, R.id.status_button, "field 'statusButton'", MaterialRippleLayout.class);
    target.viewButton = Utils.findRequiredViewAsType(source, R.id.view_button, "field 'viewButton'", MaterialRippleLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.hiredTv = Utils.findRequiredViewAsType(source, R.id.hired_tv, "field 'hiredTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyTripsAdapter.SimpleViewHolder target = this.target;
    // Clearing twice throws, because the first call nulls target; this also stops a cleared
    // binding from touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same set the constructor filled, so after unbind the holder
    // keeps no reference to the row's views.
    target.customerNameTv = null;
    target.truckNumberTv = null;
    target.truckSubNumberTv = null;
    target.amountTv = null;
    target.startLocationTv = null;
    target.startTimeTv = null;
    target.endLocationTv = null;
    target.endTimeTv = null;
    target.statusIv = null;
    target.statusTv = null;
    target.statusButtonTv = null;
    target.statusButton = null;
    target.viewButton = null;
    target.topLayout = null;
    target.hiredTv = null;
  }
}
