/*
 * Finds the views of a truck-hire-cost screen in a view tree and stores them in the matching
 * fields of an ActivityTruckHireCost, then sets those fields back to null when unbound. The
 * one-argument constructor searches from the activity window's decor view. The two-argument
 * constructor does every lookup in one pass, each by resource id and expected class. The only
 * state kept is the bound activity. unbind may succeed once per instance, and after it the
 * activity's view fields stay null until a new binding is made.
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class ActivityTruckHireCost_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields it must clear; set to null by unbind, which marks this
   * binding as used up.
   */
  private ActivityTruckHireCost target;

  @UiThread
  public ActivityTruckHireCost_ViewBinding(ActivityTruckHireCost target) {
    // The decor view is the top of the window's view tree, so every id added through
    // setContentView can be found from it; the activity's content must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTruckHireCost_ViewBinding(ActivityTruckHireCost target, View source) {
    // Stored before any lookup, so a later unbind clears the same activity that was filled in
    // here.
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // and the quoted text names the failing field in that error. A single failure stops
    // construction partway, leaving earlier fields set.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    target.truckNumberHeaderTv = Utils.findRequiredViewAsType(source, R.id.truck_number_header_tv, "field 'truckNumberHeaderTv'", TextView.class);
    target.truckNumberHeaderTvSecond = Utils.findRequiredViewAsType(source, R.id.truck_number_header_tv_second, "field 'truckNumberHeaderTvSecond'", TextView.class);
    target.hiredHeaderTv = Utils.findRequiredViewAsType(source, R.id.hired_header_tv, "field 'hiredHeaderTv'", TextView.class);
    target.headerBottamLayout = Utils.findRequiredViewAsType(source, R.id.header_bottam_layout, "field 'headerBottamLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.advanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.advance_recyclerView, "field 'advanceRecyclerView'", RecyclerView.class);
    // The add buttons are stored as MaterialRippleLayout, so the view with this id in the layout
    // must be that class, not the button inside it.
    target.addAdvanceButton = Utils.findRequiredViewAsType(source, R.id.add_advance_button, "field 'addAdvanceButton'", MaterialRippleLayout.class);
    target.advanceLayout = Utils.findRequiredViewAsType(source, R.id.advance_layout, "field 'advanceLayout'", LinearLayout.class);
    target.deductionRecyclerView = Utils.findRequiredViewAsType(source, R.id.deduction_recyclerView, "field 'deductionRecyclerView'", RecyclerView.class);
    target.addDeductionButton = Utils.findRequiredViewAsType(source, R.id.add_deduction_button, "field 'addDeductionButton'", MaterialRippleLayout.class);
    target.deductionsLayout = Utils.findRequiredViewAsType(source, R.id.deductions_layout, "field 'deductionsLayout'", LinearLayout.class);
    target.chargesRecyclerView = Utils.findRequiredViewAsType(source, R.id.charges_recyclerView, "field 'chargesRecyclerView'", RecyclerView.class);
    target.addChargesButton = Utils.findRequiredViewAsType(source, R.id.add_charges_button, "field 'addChargesButton'", MaterialRippleLayout.class);
    target.chargesLayout = Utils.findRequiredViewAsType(source, R.id.charges_layout, "field 'chargesLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.vendorBalanceAmountTv = Utils.findRequiredViewAsType(source, R.id.vendor_balance_amount_tv, "field 'vendorBalanceAmountTv'", TextView.class);
    target.settleAmountButton = Utils.findRequiredViewAsType(source, R.id.settle_amount_button, "field 'settleAmountButton'", MaterialRippleLayout.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.bottamLayout = Utils.findRequiredViewAsType(source, R.id.bottam_layout, "field 'bottamLayout'", LinearLayout.class);
    // The layout must use CustomEditTextNew or a subclass of it here, because the found view is
    // cast to the class passed in.
    target.truckHireCostEt = Utils.findRequiredViewAsType(source, R.id.truck_hire_cost_et, "field 'truckHireCostEt'", CustomEditTextNew.class);
    target.paymentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.payments_recyclerView, "field 'paymentsRecyclerView'", RecyclerView.class);
    target.addPaymentButton = Utils.findRequiredViewAsType(source, R.id.add_payment_button, "field 'addPaymentButton'", MaterialRippleLayout.class);
    target.paymentsLayout = Utils.findRequiredViewAsType(source, R.id.payments_layout, "field 'paymentsLayout'", LinearLayout.class);
    target.vendorNameTv = Utils.findRequiredViewAsType(source, R.id.vendor_name_tv, "field 'vendorNameTv'", TextView.class);
    target.tuckNumber = Utils.findRequiredViewAsType(source, R.id.tuck_number, "field 'tuckNumber'", TextView.class);
    target.tuckNumber1 = Utils.findRequiredViewAsType(source, R.id.tuck_number1, "field 'tuckNumber1'", TextView.class);
    target.editButtonHire = Utils.findRequiredViewAsType(source, R.id.edit_button_hire, "field 'editButtonHire'", MaterialRippleLayout.class);
    target.saveHire = Utils.findRequiredViewAsType(source, R.id.save_hire, "field 'saveHire'", MaterialRippleLayout.class);
    // infoButton is stored as a TextView, so any TextView subclass in the layout satisfies the
    // cast.
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.totalBillingTypeEt = Utils.findRequiredViewAsType(source, R.id.total_billing_type_et, "field 'totalBillingTypeEt'", CustomEditTextNew.class);
    target.totalBillingCountEt = Utils.findRequiredViewAsType(source, R.id.total_billing_count_et, "field 'totalBillingCountEt'", CustomEditTextNew.class);
    target.billingTypeFreightTv = Utils.findRequiredViewAsType(source, R.id.billing_type_freight_tv, "field 'billingTypeFreightTv'", TextView.class);
    target.billingTypeFreightAmount = Utils.findRequiredViewAsType(source, R.id.billing_type_freight_amount, "field 'billingTypeFreightAmount'", TextView.class);
    target.billingTypeLyt = Utils.findRequiredViewAsType(source, R.id.billing_type_lyt, "field 'billingTypeLyt'", LinearLayout.class);
    // The root view must be a RelativeLayout; changing the layout's top container type means
    // changing this class argument and the field's type together.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first, so the field can be cleared before the long run of assignments
    // below.
    ActivityTruckHireCost target = this.target;
    // A second call throws instead of doing nothing, so callers must unbind only once for each
    // binding they create.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views, so the view tree can be
    // freed once the screen is gone. Code that reads any of these fields after unbind gets null.
    target.messageTitle = null;
    target.messageSubTitle = null;
    target.truckNumberHeaderTv = null;
    target.truckNumberHeaderTvSecond = null;
    target.hiredHeaderTv = null;
    target.headerBottamLayout = null;
    target.toolbar = null;
    target.advanceRecyclerView = null;
    target.addAdvanceButton = null;
    target.advanceLayout = null;
    target.deductionRecyclerView = null;
    target.addDeductionButton = null;
    target.deductionsLayout = null;
    target.chargesRecyclerView = null;
    target.addChargesButton = null;
    target.chargesLayout = null;
    target.topLayout = null;
    target.swipeRefreshLayout = null;
    target.vendorBalanceAmountTv = null;
    target.settleAmountButton = null;
    target.balanceLayout = null;
    target.btnSave = null;
    target.bottamLayout = null;
    target.truckHireCostEt = null;
    target.paymentsRecyclerView = null;
    target.addPaymentButton = null;
    target.paymentsLayout = null;
    target.vendorNameTv = null;
    target.tuckNumber = null;
    target.tuckNumber1 = null;
    target.editButtonHire = null;
    target.saveHire = null;
    target.infoButton = null;
    target.infoLayout = null;
    target.recyclerView = null;
    target.totalBillingTypeEt = null;
    target.totalBillingCountEt = null;
    target.billingTypeFreightTv = null;
    target.billingTypeFreightAmount = null;
    target.billingTypeLyt = null;
    // This list must match the assignments in the constructor field for field; a field bound there
    // but left out here keeps its view after unbind.
    target.root = null;
  }
}
