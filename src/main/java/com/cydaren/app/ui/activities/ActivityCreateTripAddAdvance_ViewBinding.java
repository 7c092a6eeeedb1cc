/*
 * Fills every view field of an ActivityCreateTripAddAdvance from its layout, and clears those
 * fields again through ButterKnife's Unbinder interface. Construction looks up each field by its
 * resource id under a source view. By default that source is the activity window's decor view, so
 * the activity's layout must already be set when the binding is created. Every lookup is required:
 * a missing id, or a view of another class, stops construction with an exception whose message
 * names the field. unbind nulls the same fields so the activity no longer references its views,
 * and it can succeed only once per binding.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class ActivityCreateTripAddAdvance_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a repeated unbind is detected by finding it
   * null.
   */
  private ActivityCreateTripAddAdvance target;

  @UiThread
  public ActivityCreateTripAddAdvance_ViewBinding(ActivityCreateTripAddAdvance target) {
    // Delegates with the window's decor view as the lookup root, so ids anywhere in the window
    // resolve, including those in the toolbar. If this runs before the content view is set, the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCreateTripAddAdvance_ViewBinding(ActivityCreateTripAddAdvance target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity whose fields were
    // filled here.
    this.target = target;

    // Lookups run top to bottom. The first missing or mistyped view throws, leaving earlier fields
    // assigned and later ones untouched, and no binding is returned.
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    target.truckNumberHeaderTv = Utils.findRequiredViewAsType(source, R.id.truck_number_header_tv, "field 'truckNumberHeaderTv'", TextView.class);
    target.truckNumberHeaderTvSecond = Utils.findRequiredViewAsType(source, R.id.truck_number_header_tv_second, "field 'truckNumberHeaderTvSecond'", TextView.class);
    target.hiredHeaderTv = Utils.findRequiredViewAsType(source, R.id.hired_header_tv, "field 'hiredHeaderTv'", TextView.class);
    target.headerBottamLayout = Utils.findRequiredViewAsType(source, R.id.header_bottam_layout, "field 'headerBottamLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topStepLayout = Utils.findRequiredViewAsType(source, R.id.top_step_layout, "field 'topStepLayout'", LinearLayout.class);
    target.freightAmountHdTv = Utils.findRequiredViewAsType(source, R.id.freight_amount_hd_tv, "field 'freightAmountHdTv'", TextView.class);
    target.partyBalanceHdTv = Utils.findRequiredViewAsType(source, R.id.party_balance_hd_tv, "field 'partyBalanceHdTv'", TextView.class);
    target.partyBalanceHdTv1 = Utils.findRequiredViewAsType(source, R.id.party_balance_hd_tv1, "field 'partyBalanceHdTv1'", TextView.class);
    target.vendorBalanceHdTv = Utils.findRequiredViewAsType(source, R.id.vendor_balance_hd_tv, "field 'vendorBalanceHdTv'", TextView.class);
    target.hireBalanceLayout = Utils.findRequiredViewAsType(source, R.id.hire_balance_layout, "field 'hireBalanceLayout'", LinearLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", LinearLayout.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
    target.truckLastNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_last_number_tv, "field 'truckLastNumberTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.hiredTv = Utils.findRequiredViewAsType(source, R.id.hired_tv, "field 'hiredTv'", TextView.class);
    target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
    target.driverLyt = Utils.findRequiredViewAsType(source, R.id.driver_lyt, "field 'driverLyt'", LinearLayout.class);
    target.vendorNameTv = Utils.findRequiredViewAsType(source, R.id.vendor_name_tv, "field 'vendorNameTv'", TextView.class);
    target.vendorLyt = Utils.findRequiredViewAsType(source, R.id.vendor_lyt, "field 'vendorLyt'", LinearLayout.class);
    target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
    // Plain findRequiredView with no cast, so this field takes whatever View subclass the layout
    // declares for the id; only its presence is required.
    target.endTimeDot = Utils.findRequiredView(source, R.id.end_time_dot, "field 'endTimeDot'");
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.freightAmountTv = Utils.findRequiredViewAsType(source, R.id.freight_amount_tv, "field 'freightAmountTv'", TextView.class);
    target.balancePendingTv = Utils.findRequiredViewAsType(source, R.id.balance_pending_tv, "field 'balancePendingTv'", TextView.class);
    target.tripDetailsLayout = Utils.findRequiredViewAsType(source, R.id.trip_details_layout, "field 'tripDetailsLayout'", LinearLayout.class);
    // From here, each list section binds a RecyclerView, a MaterialRippleLayout control and a
    // LinearLayout. Each is cast to exactly the class the activity field declares, so a layout
    // that declares another class for any of these ids fails the cast.
    target.advanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.advance_recyclerView, "field 'advanceRecyclerView'", RecyclerView.class);
    target.addAdvanceButton = Utils.findRequiredViewAsType(source, R.id.add_advance_button, "field 'addAdvanceButton'", MaterialRippleLayout.class);
    target.advanceLayout = Utils.findRequiredViewAsType(source, R.id.advance_layout, "field 'advanceLayout'", LinearLayout.class);
    target.chargesRecyclerView = Utils.findRequiredViewAsType(source, R.id.charges_recyclerView, "field 'chargesRecyclerView'", RecyclerView.class);
    target.addChargesButton = Utils.findRequiredViewAsType(source, R.id.add_charges_button, "field 'addChargesButton'", MaterialRippleLayout.class);
    target.chargesLayout = Utils.findRequiredViewAsType(source, R.id.charges_layout, "field 'chargesLayout'", LinearLayout.class);
    target.deductionRecyclerView = Utils.findRequiredViewAsType(source, R.id.deduction_recyclerView, "field 'deductionRecyclerView'", RecyclerView.class);
    target.addDeductionButton = Utils.findRequiredViewAsType(source, R.id.add_deduction_button, "field 'addDeductionButton'", MaterialRippleLayout.class);
    target.deductionsLayout = Utils.findRequiredViewAsType(source, R.id.deductions_layout, "field 'deductionsLayout'", LinearLayout.class);
    target.paymentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.payments_recyclerView, "field 'paymentsRecyclerView'", RecyclerView.class);
    target.addPaymentButton = Utils.findRequiredViewAsType(source, R.id.add_payment_button, "field 'addPaymentButton'", MaterialRippleLayout.class);
    target.paymentsLayout = Utils.findRequiredViewAsType(source, R.id.payments_layout, "field 'paymentsLayout'", LinearLayout.class);
    target.expensesRecyclerView = Utils.findRequiredViewAsType(source, R.id.expenses_recyclerView, "field 'expensesRecyclerView'", RecyclerView.class);
    target.addExpensesButton = Utils.findRequiredViewAsType(source, R.id.add_expenses_button, "field 'addExpensesButton'", MaterialRippleLayout.class);
    target.addTruckHireCostButton = Utils.findRequiredViewAsType(source, R.id.add_truck_hire_cost_button, "field 'addTruckHireCostButton'", MaterialRippleLayout.class);
    target.expensesLayout = Utils.findRequiredViewAsType(source, R.id.expenses_layout, "field 'expensesLayout'", LinearLayout.class);
    // Typed as the app's CustomEditTextNew, so the layout must declare that class for note_et or
    // the cast fails at construction.
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.remainingCharacterCountTv = Utils.findRequiredViewAsType(source, R.id.remaining_character_count_tv, "field 'remainingCharacterCountTv'", TextView.class);
    target.notesLyt = Utils.findRequiredViewAsType(source, R.id.notes_lyt, "field 'notesLyt'", LinearLayout.class);
    // Bound as a NestedScrollView. A different scroll container declared under top_layout would
    // fail the cast.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // SwitchMaterial is checked here as well; a plain Switch under send_sms_sw would not pass the
    // cast.
    target.sendSmsSw = Utils.findRequiredViewAsType(source, R.id.send_sms_sw, "field 'sendSmsSw'", SwitchMaterial.class);
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.sms_layout, "field 'smsLayout'", LinearLayout.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
    target.partyBalanceViewTv = Utils.findRequiredViewAsType(source, R.id.party_balance_view_tv, "field 'partyBalanceViewTv'", TextView.class);
    target.truckHireCostTv = Utils.findRequiredViewAsType(source, R.id.truck_hire_cost_tv, "field 'truckHireCostTv'", TextView.class);
    target.vendorEditButton = Utils.findRequiredViewAsType(source, R.id.vendor_edit_button, "field 'vendorEditButton'", MaterialRippleLayout.class);
    target.vendorDeleteButton = Utils.findRequiredViewAsType(source, R.id.vendor_delete_button, "field 'vendorDeleteButton'", MaterialRippleLayout.class);
    target.hireCostSummeryRecyclerView = Utils.findRequiredViewAsType(source, R.id.hire_cost_summery_recyclerView, "field 'hireCostSummeryRecyclerView'", RecyclerView.class);
    target.truckHireCostLayout = Utils.findRequiredViewAsType(source, R.id.truck_hire_cost_layout, "field 'truckHireCostLayout'", LinearLayout.class);
    // Another untyped lookup, like endTimeDot, so the field is held only as a View.
    target.hireCostLine = Utils.findRequiredView(source, R.id.hire_cost_line, "field 'hireCostLine'");
    target.manageTruckHireCostButton = Utils.findRequiredViewAsType(source, R.id.manage_truck_hire_cost_button, "field 'manageTruckHireCostButton'", MaterialRippleLayout.class);
    // Unlike the other button fields, which are MaterialRippleLayout, infoButton is bound as a
    // TextView.
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", TextView.class);
    // Cast to RelativeLayout. The view carrying the root id must be of that class, or a subclass
    // of it.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.startKmTv = Utils.findRequiredViewAsType(source, R.id.start_km_tv, "field 'startKmTv'", TextView.class);
    target.startKmLayout = Utils.findRequiredViewAsType(source, R.id.start_km_layout, "field 'startKmLayout'", LinearLayout.class);
    target.endKmTv = Utils.findRequiredViewAsType(source, R.id.end_km_tv, "field 'endKmTv'", TextView.class);
    // Last lookup. A new bound field needs a line in this list and a matching null assignment in
    // unbind.
    target.endKmLayout = Utils.findRequiredViewAsType(source, R.id.end_km_layout, "field 'endKmLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared at once while the local is still used
    // to null the views.
    ActivityCreateTripAddAdvance target = this.target;
    // A second call finds the field already null and throws, rather than quietly clearing an
    // activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; from this point the binding counts as spent, even though the field nulling
    // below has not yet run.
    this.target = null;

    // Nulls each field assigned in the constructor, in the same order, so the activity keeps no
    // references to its views after unbind. The views themselves are not changed or detached.
    target.messageSubTitle = null;
    target.truckNumberHeaderTv = null;
    target.truckNumberHeaderTvSecond = null;
    target.hiredHeaderTv = null;
    target.headerBottamLayout = null;
    target.toolbar = null;
    target.topStepLayout = null;
    target.freightAmountHdTv = null;
    target.partyBalanceHdTv = null;
    target.partyBalanceHdTv1 = null;
    target.vendorBalanceHdTv = null;
    target.hireBalanceLayout = null;
    target.balanceLayout = null;
    target.partyNameTv = null;
    target.truckNumberTv = null;
    target.truckLastNumberTv = null;
    target.typeTv = null;
    target.hiredTv = null;
    target.driverNameTv = null;
    target.driverLyt = null;
    target.vendorNameTv = null;
    target.vendorLyt = null;
    target.startLocationTv = null;
    target.startTimeTv = null;
    target.endLocationTv = null;
    target.endTimeDot = null;
    target.endTimeTv = null;
    target.freightAmountTv = null;
    target.balancePendingTv = null;
    target.tripDetailsLayout = null;
    target.advanceRecyclerView = null;
    target.addAdvanceButton = null;
    target.advanceLayout = null;
    target.chargesRecyclerView = null;
    target.addChargesButton = null;
    target.chargesLayout = null;
    target.deductionRecyclerView = null;
    target.addDeductionButton = null;
    target.deductionsLayout = null;
    target.paymentsRecyclerView = null;
    target.addPaymentButton = null;
    target.paymentsLayout = null;
    target.expensesRecyclerView = null;
    target.addExpensesButton = null;
    target.addTruckHireCostButton = null;
    target.expensesLayout = null;
    target.noteEt = null;
    target.remainingCharacterCountTv = null;
    target.notesLyt = null;
    target.topLayout = null;
    target.swipeRefreshLayout = null;
    target.sendSmsSw = null;
    target.smsLayout = null;
    target.btnGetStarted = null;
    target.partyBalanceViewTv = null;
    target.truckHireCostTv = null;
    target.vendorEditButton = null;
    target.vendorDeleteButton = null;
    target.hireCostSummeryRecyclerView = null;
    target.truckHireCostLayout = null;
    target.hireCostLine = null;
    target.manageTruckHireCostButton = null;
    target.infoButton = null;
    target.root = null;
    target.messageTitle = null;
    target.startKmTv = null;
    target.startKmLayout = null;
    target.endKmTv = null;
    // Final field. These assignments match the constructor lookups one for one.
    target.endKmLayout = null;
  }
}
