/*
 * Connects the transaction sheet's header, party, truck, trip, amount and footer views to the
 * fragment's fields by id, and releases them on unbind. The constructor must run on an already
 * inflated layout, because every lookup is required and fails when an id is absent. unbind clears
 * exactly the fields the constructor set, and it may be called only once per binding. The target
 * field is the only state, and it marks whether the binding is live.
 */
package com.cydaren.app.ui.fragments.driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public class FragmentDriverTransaction_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses the resulting null to reject a second call.
   */
  private FragmentDriverTransaction target;

  @UiThread
  public FragmentDriverTransaction_ViewBinding(FragmentDriverTransaction target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, and the AsType form also throws if
    // the view is not of the stated class. The quoted field name goes into that message, so a
    // broken layout points straight to the affected field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.partyCallButton = Utils.findRequiredViewAsType(source, R.id.party_call_button, "field 'partyCallButton'", MaterialRippleLayout.class);
    target.partyLayout = Utils.findRequiredViewAsType(source, R.id.party_layout, "field 'partyLayout'", LinearLayout.class);
    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
    target.truckLastNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_last_number_tv, "field 'truckLastNumberTv'", TextView.class);
    // The divider is bound as a plain View with no type check, matching the fragment's View-typed
    // field.
    target.truckNumberLine = Utils.findRequiredView(source, R.id.truck_number_line, "field 'truckNumberLine'");
    target.truckNumberLayout = Utils.findRequiredViewAsType(source, R.id.truck_number_layout, "field 'truckNumberLayout'", LinearLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.hiredTv = Utils.findRequiredViewAsType(source, R.id.hired_tv, "field 'hiredTv'", TextView.class);
    target.buttonViewTruck = Utils.findRequiredViewAsType(source, R.id.button_view_truck, "field 'buttonViewTruck'", MaterialRippleLayout.class);
    target.truckInfoLayout = Utils.findRequiredViewAsType(source, R.id.truck_info_layout, "field 'truckInfoLayout'", LinearLayout.class);
    target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
    target.currentTipLayout = Utils.findRequiredViewAsType(source, R.id.current_tip_layout, "field 'currentTipLayout'", LinearLayout.class);
    // Bound as a MaterialCardView because the fragment enables, disables and hides this card
    // depending on the trip and truck data.
    target.tipCard = Utils.findRequiredViewAsType(source, R.id.tip_card, "field 'tipCard'", MaterialCardView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'notesTv'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.tvHiddenLoadCount = Utils.findRequiredViewAsType(source, R.id.tv_hidden_load_count, "field 'tvHiddenLoadCount'", TextView.class);
    target.tvViewTrip = Utils.findRequiredViewAsType(source, R.id.tv_view_trip, "field 'tvViewTrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled while any
    // repeated unbind already fails.
    FragmentDriverTransaction target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 view fields are nulled, so the fragment keeps no reference to its destroyed views.
    // Code that touches them after this sees null.
    target.titleTv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.partyNameTv = null;
    target.partyCallButton = null;
    target.partyLayout = null;
    target.truckNumberTv = null;
    target.truckLastNumberTv = null;
    target.truckNumberLine = null;
    target.truckNumberLayout = null;
    target.typeTv = null;
    target.hiredTv = null;
    target.buttonViewTruck = null;
    target.truckInfoLayout = null;
    target.startLocationTv = null;
    target.startTimeTv = null;
    target.endLocationTv = null;
    target.currentTipLayout = null;
    target.tipCard = null;
    target.amountTv = null;
    target.dateTv = null;
    target.notesTv = null;
    target.btnSave = null;
    target.tvHiddenLoadCount = null;
    target.tvViewTrip = null;
  }
}
