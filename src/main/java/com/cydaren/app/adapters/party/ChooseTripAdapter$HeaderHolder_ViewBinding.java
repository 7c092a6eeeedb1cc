/*
 * Fills the header holder's view fields by looking up each one by id in the inflated header row
 * and checking its type, and empties them again on unbind. The constructor runs once, when the
 * holder is built. After that, unbind may be called a single time: a second call finds no target
 * and throws.
 */
package com.cydaren.app.adapters.party;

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

public class ChooseTripAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null, and a null here is how a
   * second unbind is detected.
   */
  private ChooseTripAdapter.HeaderHolder target;

  @UiThread
  public ChooseTripAdapter$HeaderHolder_ViewBinding(ChooseTripAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if source lacks the id or
    // the view there has another type, so the header layout must contain all fifteen ids.
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.totalReceivedTv = Utils.findRequiredViewAsType(source, R.id.total_received_tv, "field 'totalReceivedTv'", TextView.class);
    target.paymentNameTv = Utils.findRequiredViewAsType(source, R.id.payment_name_tv, "field 'paymentNameTv'", TextView.class);
    target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
    target.collectedByTv = Utils.findRequiredViewAsType(source, R.id.collected_by_tv, "field 'collectedByTv'", TextView.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'notesTv'", TextView.class);
    // The card, the ripple button and the linear layout are checked against their own widget
    // classes rather than TextView, matching the types the holder declares for those fields.
    target.headerCard = Utils.findRequiredViewAsType(source, R.id.header_card, "field 'headerCard'", MaterialCardView.class);
    target.buttonOldToLatest = Utils.findRequiredViewAsType(source, R.id.button_old_to_latest, "field 'buttonOldToLatest'", MaterialRippleLayout.class);
    target.collectedByLabelTv = Utils.findRequiredViewAsType(source, R.id.collected_by_label_tv, "field 'collectedByLabelTv'", TextView.class);
    target.notesLabelTv = Utils.findRequiredViewAsType(source, R.id.notes_label_tv, "field 'notesLabelTv'", TextView.class);
    target.tvButtonOldToLatest = Utils.findRequiredViewAsType(source, R.id.tv_button_old_to_latest, "field 'tvButtonOldToLatest'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.partyTv = Utils.findRequiredViewAsType(source, R.id.party_tv, "field 'partyTv'", TextView.class);
    target.receivedTv = Utils.findRequiredViewAsType(source, R.id.received_tv, "field 'receivedTv'", TextView.class);
    target.paymentDetailsExtraLayout = Utils.findRequiredViewAsType(source, R.id.payment_details_extra_layout, "field 'paymentDetailsExtraLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the views below can still
    // be nulled after this binding has let go of the holder.
    ChooseTripAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the header's view tree
    // reachable once it is unbound.
    target.partyNameTv = null;
    target.totalReceivedTv = null;
    target.paymentNameTv = null;
    target.paymentDateTv = null;
    target.collectedByTv = null;
    target.notesTv = null;
    target.headerCard = null;
    target.buttonOldToLatest = null;
    target.collectedByLabelTv = null;
    target.notesLabelTv = null;
    target.tvButtonOldToLatest = null;
    target.tvHeader = null;
    target.partyTv = null;
    target.receivedTv = null;
    target.paymentDetailsExtraLayout = null;
  }
}
