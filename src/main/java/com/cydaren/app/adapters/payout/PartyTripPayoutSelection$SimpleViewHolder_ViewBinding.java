/*
 * Binds the eight views of a trip payout row, found by id under the given root, into a
 * PartyTripPayoutSelection.SimpleViewHolder, and unbind sets each of them back to null. The holder
 * reference is cleared before the fields, so the binding can only be undone once; a second unbind
 * throws IllegalStateException.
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

public class PartyTripPayoutSelection$SimpleViewHolder_ViewBinding implements Unbinder {
  private PartyTripPayoutSelection.SimpleViewHolder target;

  @UiThread
  public PartyTripPayoutSelection$SimpleViewHolder_ViewBinding(
      PartyTripPayoutSelection.SimpleViewHolder target, View source) {
    this.target = target;

    // A lookup throws with the quoted field name if its id is missing from source or the view is
    // of another class, so the layout passed in must contain all eight ids with these types.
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
    PartyTripPayoutSelection.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views even while the holder object
    // itself is still held elsewhere.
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
