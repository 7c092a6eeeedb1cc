/*
 * Binds the eight views of a trip payout row into the fields of
 * VendorTripPayoutSelection.SimpleViewHolder. These are the start and end locations, amount, date,
 * vehicle number, tap area, card and parent layout. The constructor looks each view up by id in
 * the row's root view and fails at once if one is missing. unbind() sets every field back to null
 * and drops the holder, and a second call throws.
 */
package com.cydaren.app.adapters.payout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public class VendorTripPayoutSelection$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. A null value means unbind() has already run.
   */
  private VendorTripPayoutSelection.SimpleViewHolder target;

  @UiThread
  public VendorTripPayoutSelection$SimpleViewHolder_ViewBinding(
      VendorTripPayoutSelection.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both the id and the view type. The quoted field name appears in the
    // exception if either check fails.
    target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
    target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.vehicleNumberTv = Utils.findRequiredViewAsType(source, R.id.vehicle_number_tv, "field 'vehicleNumberTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorTripPayoutSelection.SimpleViewHolder target = this.target;
    // Guards against clearing twice. Fields are set to null only after target has been detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startLocationTv = null;
    target.endLocationTv = null;
    target.amountTv = null;
    target.dateTv = null;
    target.vehicleNumberTv = null;
    target.detailsView = null;
    target.cardView = null;
    target.parentLayout = null;
  }
}
