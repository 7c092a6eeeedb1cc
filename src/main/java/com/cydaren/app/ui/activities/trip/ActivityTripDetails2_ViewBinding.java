/*
 * Connects the fields of ActivityTripDetails2 to the views of its inflated layout, and later
 * disconnects them, through ButterKnife's Unbinder contract. A constructor looks up each view by
 * resource id under a source view. It casts the view to the field's declared widget type and
 * stores it straight into the activity's fields, so those fields must be visible to this package.
 * The binding keeps the activity in target until unbind runs. Unbind nulls the same fields in the
 * same order and then refuses a second call. Construction must happen after the activity's content
 * view is set, because every lookup is required and throws when an id is absent.
 */
package com.cydaren.app.ui.activities.trip;

import android.view.View;
import android.widget.ImageView;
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views should
 * be released. Apart from unbind, all the work happens in the two-argument constructor.
 */
public class ActivityTripDetails2_ViewBinding implements Unbinder{
  /**
   * Activity whose fields are written. It is non-null from construction until unbind and null
   * afterwards, which is how unbind detects a repeated call.
   */
  private ActivityTripDetails2 target;

  /**
   * Convenience constructor for binding straight from an activity. It uses the window's decor view
   * as the search root, so the whole view hierarchy of the window is searched. Call it only after
   * setContentView; otherwise the decor view holds none of these ids and the first lookup throws.
   */
  @UiThread
  public ActivityTripDetails2_ViewBinding(ActivityTripDetails2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, for cases where the layout is not the window's content.
   * Each lookup below searches source for the id, checks that the view is an instance of the given
   * class and assigns it. A missing id or a wrong type throws IllegalStateException naming the
   * field. Binding therefore stops at the first failure, and the fields after it stay unassigned.
   */
  @UiThread
  public ActivityTripDetails2_ViewBinding(ActivityTripDetails2 target, View source) {
    // Stored before any lookup so that unbind can reach the activity. If a lookup throws, the
    // constructor never returns, and the activity keeps whatever fields were assigned up to that
    // point.
    this.target = target;

    // The quoted string is used only in the exception message, to name the field that failed; it
    // has no effect on which view is found. For example, a layout without message_title throws at
    // this first step, naming field 'messageTitle'.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    // Toolbar here is the AndroidX appcompat class, so the view at this id must be that class or a
    // subclass. A platform android.widget.Toolbar would fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.partyBalanceTv = Utils.findRequiredViewAsType(source, R.id.party_balance_tv, "field 'partyBalanceTv'", TextView.class);
    target.vehicleNumberTv = Utils.findRequiredViewAsType(source, R.id.vehicle_number_tv, "field 'vehicleNumberTv'", TextView.class);
    target.hiredTv = Utils.findRequiredViewAsType(source, R.id.hired_tv, "field 'hiredTv'", TextView.class);
    target.vendorNameTv = Utils.findRequiredViewAsType(source, R.id.vendor_name_tv, "field 'vendorNameTv'", TextView.class);
    target.vendorBalanceTv = Utils.findRequiredViewAsType(source, R.id.vendor_balance_tv, "field 'vendorBalanceTv'", TextView.class);
    // The id is taken from the com.cashfree.pg R class rather than the app's own R. The search is
    // still made in source, and the view found must be a RecyclerView to pass the cast.
    target.progressLayout = Utils.findRequiredViewAsType(source, com.cashfree.pg.R.id.progress_layout, "field 'progressLayout'", RecyclerView.class);
    target.statusButtonTv = Utils.findRequiredViewAsType(source, R.id.status_button_tv, "field 'statusButtonTv'", TextView.class);
    // Clickable rows are bound as MaterialRippleLayout, so these fields hold the ripple container
    // view found at each id.
    target.statusButton = Utils.findRequiredViewAsType(source, R.id.status_button, "field 'statusButton'", MaterialRippleLayout.class);
    target.tripProgressButton = Utils.findRequiredViewAsType(source, R.id.trip_progress_button, "field 'tripProgressButton'", MaterialRippleLayout.class);
    target.progressButtonsLayout = Utils.findRequiredViewAsType(source, R.id.progress_buttons_layout, "field 'progressButtonsLayout'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // topBarLayout must be a NestedScrollView even though its name calls it a layout. The cast
    // checks the real class used in the XML, so changing the widget there means changing this
    // class argument and the field type together.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.vendorLayout = Utils.findRequiredViewAsType(source, R.id.vendor_layout, "field 'vendorLayout'", LinearLayout.class);
    target.addExpensesButton = Utils.findRequiredViewAsType(source, R.id.add_expenses_button, "field 'addExpensesButton'", MaterialRippleLayout.class);
    // The dot image views are bound interleaved with the add buttons. Each lookup is independent,
    // so removing a dot from the layout breaks binding even if its neighbouring button remains.
    target.dotCollectionReminders = Utils.findRequiredViewAsType(source, R.id.dot_collection_reminders, "field 'dotCollectionReminders'", ImageView.class);
    target.addChargesButton = Utils.findRequiredViewAsType(source, R.id.add_charges_button, "field 'addChargesButton'", MaterialRippleLayout.class);
    target.dotEmiBook = Utils.findRequiredViewAsType(source, R.id.dot_emi_book, "field 'dotEmiBook'", ImageView.class);
    target.addAdvanceButton = Utils.findRequiredViewAsType(source, R.id.add_advance_button, "field 'addAdvanceButton'", MaterialRippleLayout.class);
    target.dotSharePartyLedger = Utils.findRequiredViewAsType(source, R.id.dot_share_party_ledger, "field 'dotSharePartyLedger'", ImageView.class);
    target.addPaymentButton = Utils.findRequiredViewAsType(source, R.id.add_payment_button, "field 'addPaymentButton'", MaterialRippleLayout.class);
    target.simTrackingButton = Utils.findRequiredViewAsType(source, R.id.sim_tracking_button, "field 'simTrackingButton'", MaterialRippleLayout.class);
    target.tripErlButton = Utils.findRequiredViewAsType(source, R.id.trip_erl_button, "field 'tripErlButton'", MaterialRippleLayout.class);
    target.tripShareButton = Utils.findRequiredViewAsType(source, R.id.trip_share_button, "field 'tripShareButton'", MaterialRippleLayout.class);
    target.menuExtraLayout = Utils.findRequiredViewAsType(source, R.id.menu_extra_layout, "field 'menuExtraLayout'", LinearLayout.class);
    // The three disabled variants are separate views with their own ids, bound in addition to the
    // enabled buttons above. Both sets must exist in the layout for binding to succeed.
    target.simTrackingButtonDisable = Utils.findRequiredViewAsType(source, R.id.sim_tracking_button_disable, "field 'simTrackingButtonDisable'", MaterialRippleLayout.class);
    target.tripErlButtonDisable = Utils.findRequiredViewAsType(source, R.id.trip_erl_button_disable, "field 'tripErlButtonDisable'", MaterialRippleLayout.class);
    target.tripShareButtonDisable = Utils.findRequiredViewAsType(source, R.id.trip_share_button_disable, "field 'tripShareButtonDisable'", MaterialRippleLayout.class);
    target.moreMenuTv = Utils.findRequiredViewAsType(source, R.id.more_menu_tv, "field 'moreMenuTv'", TextView.class);
    target.moreMenuIv = Utils.findRequiredViewAsType(source, R.id.more_menu_iv, "field 'moreMenuIv'", ImageView.class);
    // moreMenuButton, like balanceLayout and the log cards further down, is cast to
    // MaterialCardView. The layout must use that Material component class, or a subclass, at these
    // ids.
    target.moreMenuButton = Utils.findRequiredViewAsType(source, R.id.more_menu_button, "field 'moreMenuButton'", MaterialCardView.class);
    target.truckMenuLayout = Utils.findRequiredViewAsType(source, R.id.truck_menu_layout, "field 'truckMenuLayout'", LinearLayout.class);
    target.revenueInfoButton = Utils.findRequiredViewAsType(source, R.id.revenue_info_button, "field 'revenueInfoButton'", LinearLayout.class);
    target.revenueTv = Utils.findRequiredViewAsType(source, R.id.revenue_tv, "field 'revenueTv'", TextView.class);
    target.expensesInfoButton = Utils.findRequiredViewAsType(source, R.id.expenses_info_button, "field 'expensesInfoButton'", LinearLayout.class);
    target.expensesTv = Utils.findRequiredViewAsType(source, R.id.expenses_tv, "field 'expensesTv'", TextView.class);
    target.profitInfoButton = Utils.findRequiredViewAsType(source, R.id.profit_info_button, "field 'profitInfoButton'", LinearLayout.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", MaterialCardView.class);
    target.partyLogPartyName = Utils.findRequiredViewAsType(source, R.id.party_log_party_name, "field 'partyLogPartyName'", TextView.class);
    // partyLogRecycleView and the vendor, revenue and expense lists below are all bound as
    // RecyclerView. The binding only finds them; it attaches no adapter or layout manager.
    target.partyLogRecycleView = Utils.findRequiredViewAsType(source, R.id.party_log_recycle_view, "field 'partyLogRecycleView'", RecyclerView.class);
    target.partyLogPendingBalance = Utils.findRequiredViewAsType(source, R.id.party_log_pending_balance, "field 'partyLogPendingBalance'", TextView.class);
    target.partyLogLyt = Utils.findRequiredViewAsType(source, R.id.party_log_lyt, "field 'partyLogLyt'", MaterialCardView.class);
    // The field and the id keep the spelling vednor. The R constant, the XML id and the activity
    // field must all share that spelling for this lookup to resolve.
    target.vednorLogVendorName = Utils.findRequiredViewAsType(source, R.id.vednor_log_vendor_name, "field 'vednorLogVendorName'", TextView.class);
    target.vendorLogRecycleView = Utils.findRequiredViewAsType(source, R.id.vendor_log_recycle_view, "field 'vendorLogRecycleView'", RecyclerView.class);
    target.vendorLogPendingBalance = Utils.findRequiredViewAsType(source, R.id.vendor_log_pending_balance, "field 'vendorLogPendingBalance'", TextView.class);
    target.vendorLogLyt = Utils.findRequiredViewAsType(source, R.id.vendor_log_lyt, "field 'vendorLogLyt'", MaterialCardView.class);
    target.revenueAmountTv = Utils.findRequiredViewAsType(source, R.id.revenue_amount_tv, "field 'revenueAmountTv'", TextView.class);
    target.revenueRecycleView = Utils.findRequiredViewAsType(source, R.id.revenue_recycle_view, "field 'revenueRecycleView'", RecyclerView.class);
    target.expenseAmountTv = Utils.findRequiredViewAsType(source, R.id.expense_amount_tv, "field 'expenseAmountTv'", TextView.class);
    target.expenseRecycleView = Utils.findRequiredViewAsType(source, R.id.expense_recycle_view, "field 'expenseRecycleView'", RecyclerView.class);
    target.profitProfit = Utils.findRequiredViewAsType(source, R.id.profit_profit, "field 'profitProfit'", TextView.class);
    target.profitLogLyt = Utils.findRequiredViewAsType(source, R.id.profit_log_lyt, "field 'profitLogLyt'", MaterialCardView.class);
    target.buttonToolBar = Utils.findRequiredViewAsType(source, R.id.button_tool_bar, "field 'buttonToolBar'", MaterialRippleLayout.class);
    target.startKmTv = Utils.findRequiredViewAsType(source, R.id.start_km_tv, "field 'startKmTv'", TextView.class);
    target.endKmTv = Utils.findRequiredViewAsType(source, R.id.end_km_tv, "field 'endKmTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
    target.editNoteButton = Utils.findRequiredViewAsType(source, R.id.edit_note_button, "field 'editNoteButton'", MaterialRippleLayout.class);
    target.notesHintLyt = Utils.findRequiredViewAsType(source, R.id.notes_hint_lyt, "field 'notesHintLyt'", MaterialCardView.class);
    target.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
    target.vendorLogRecycleLayout = Utils.findRequiredViewAsType(source, R.id.vendor_log_recycle_layout, "field 'vendorLogRecycleLayout'", LinearLayout.class);
    target.addHireCostButton = Utils.findRequiredViewAsType(source, R.id.add_hire_cost_button, "field 'addHireCostButton'", MaterialRippleLayout.class);
    target.partyLogRecycleViewLayout = Utils.findRequiredViewAsType(source, R.id.party_log_recycle_view_layout, "field 'partyLogRecycleViewLayout'", LinearLayout.class);
    // frightAmountTv and its edit button use the fright spelling, while freightExpendIv further
    // down uses freight. Each field is tied to its own id, so the two spellings must not be
    // unified in only one place.
    target.frightAmountTv = Utils.findRequiredViewAsType(source, R.id.fright_amount_tv, "field 'frightAmountTv'", TextView.class);
    target.frightAmountEditButton = Utils.findRequiredViewAsType(source, R.id.fright_amount_edit_button, "field 'frightAmountEditButton'", MaterialRippleLayout.class);
    target.balancePendingAmountTv = Utils.findRequiredViewAsType(source, R.id.balance_pending_amount_tv, "field 'balancePendingAmountTv'", TextView.class);
    // partyLogEmptyView and vendorLogEmptyView are bound as LinearLayout like any other field;
    // nothing here decides their visibility.
    target.partyLogEmptyView = Utils.findRequiredViewAsType(source, R.id.party_log_empty_view, "field 'partyLogEmptyView'", LinearLayout.class);
    target.hireCostAmountTv = Utils.findRequiredViewAsType(source, R.id.hire_cost_amount_tv, "field 'hireCostAmountTv'", TextView.class);
    target.hireCostAmountEditButton = Utils.findRequiredViewAsType(source, R.id.hire_cost_amount_edit_button, "field 'hireCostAmountEditButton'", MaterialRippleLayout.class);
    target.vendorBalancePendingAmountTv = Utils.findRequiredViewAsType(source, R.id.vendor_balance_pending_amount_tv, "field 'vendorBalancePendingAmountTv'", TextView.class);
    target.vendorLogEmptyView = Utils.findRequiredViewAsType(source, R.id.vendor_log_empty_view, "field 'vendorLogEmptyView'", LinearLayout.class);
    target.menuTopLayout = Utils.findRequiredViewAsType(source, R.id.menu_top_layout, "field 'menuTopLayout'", LinearLayout.class);
    // addExpensesButton1 is a different view from addExpensesButton, with its own id
    // add_expenses_button1, and both are required.
    target.addExpensesButton1 = Utils.findRequiredViewAsType(source, R.id.add_expenses_button1, "field 'addExpensesButton1'", MaterialRippleLayout.class);
    target.menuPodLayout = Utils.findRequiredViewAsType(source, R.id.menu_pod_layout, "field 'menuPodLayout'", MaterialRippleLayout.class);
    target.partyBalanceInfoImage = Utils.findRequiredViewAsType(source, R.id.party_balance_info_image, "field 'partyBalanceInfoImage'", ImageView.class);
    target.partyBalanceInfoButton = Utils.findRequiredViewAsType(source, R.id.party_balance_info_button, "field 'partyBalanceInfoButton'", LinearLayout.class);
    target.vendorBalanceInfoImage = Utils.findRequiredViewAsType(source, R.id.vendor_balance_info_image, "field 'vendorBalanceInfoImage'", ImageView.class);
    target.vendorBalanceInfoButton = Utils.findRequiredViewAsType(source, R.id.vendor_balance_info_button, "field 'vendorBalanceInfoButton'", LinearLayout.class);
    target.extraLayout = Utils.findRequiredViewAsType(source, R.id.extra_layout, "field 'extraLayout'", MaterialRippleLayout.class);
    target.headerTitleLayout = Utils.findRequiredViewAsType(source, R.id.header_title_layout, "field 'headerTitleLayout'", LinearLayout.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.top_arrow, "field 'topArrow'", ImageView.class);
    target.metrialTv = Utils.findRequiredViewAsType(source, R.id.metrial_tv, "field 'metrialTv'", TextView.class);
    // fab must be an ExtendedFloatingActionButton, not the plain FloatingActionButton class, to
    // pass the cast.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
    target.reminderDateTv = Utils.findRequiredViewAsType(source, R.id.reminder_date_tv, "field 'reminderDateTv'", TextView.class);
    target.reminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'reminderLayout'", LinearLayout.class);
    target.walkLayout = Utils.findRequiredViewAsType(source, R.id.walk_layout, "field 'walkLayout'", LinearLayout.class);
    target.tripAddExpensesButton = Utils.findRequiredViewAsType(source, R.id.trip_add_expenses_button, "field 'tripAddExpensesButton'", MaterialRippleLayout.class);
    // Spellings such as Chanrges and Paymnet appear in both the field name and the id. They have
    // to be kept exactly as they are in the XML and in the activity.
    target.tripTripAddChanrges = Utils.findRequiredViewAsType(source, R.id.trip_trip_add_chanrges, "field 'tripTripAddChanrges'", MaterialRippleLayout.class);
    target.tripTripAddAdvance = Utils.findRequiredViewAsType(source, R.id.trip_trip_add_advance, "field 'tripTripAddAdvance'", MaterialRippleLayout.class);
    target.tripAddPaymnet = Utils.findRequiredViewAsType(source, R.id.trip_add_paymnet, "field 'tripAddPaymnet'", MaterialRippleLayout.class);
    target.moreOverLayButton = Utils.findRequiredViewAsType(source, R.id.more_over_lay_button, "field 'moreOverLayButton'", MaterialCardView.class);
    target.buttonViewBill = Utils.findRequiredViewAsType(source, R.id.button_view_bill, "field 'buttonViewBill'", MaterialRippleLayout.class);
    target.metrialLayout = Utils.findRequiredViewAsType(source, R.id.metrial_layout, "field 'metrialLayout'", LinearLayout.class);
    // Unlike the other lookups, this one only checks that the id exists and performs no class
    // check. Any view type at metrial_line is accepted and assigned as a plain View.
    target.metrialLine = Utils.findRequiredView(source, R.id.metrial_line, "field 'metrialLine'");
    target.noteMetrialLayout = Utils.findRequiredViewAsType(source, R.id.note_metrial_layout, "field 'noteMetrialLayout'", LinearLayout.class);
    // extraLayout1 and extraLayout2 map to ids with an underscore before the digit, extra_layout_1
    // and extra_layout_2, unlike add_expenses_button1 above.
    target.extraLayout1 = Utils.findRequiredViewAsType(source, R.id.extra_layout_1, "field 'extraLayout1'", MaterialRippleLayout.class);
    target.extraLayout2 = Utils.findRequiredViewAsType(source, R.id.extra_layout_2, "field 'extraLayout2'", MaterialRippleLayout.class);
    target.buttonRequestMoney = Utils.findRequiredViewAsType(source, R.id.button_request_money, "field 'buttonRequestMoney'", MaterialRippleLayout.class);
    target.expenseExpendIv = Utils.findRequiredViewAsType(source, R.id.expense_expend_iv, "field 'expenseExpendIv'", ImageView.class);
    target.expenseDetailsRecycleView = Utils.findRequiredViewAsType(source, R.id.expense_details_recycle_view, "field 'expenseDetailsRecycleView'", RecyclerView.class);
    target.freightExpendIv = Utils.findRequiredViewAsType(source, R.id.freight_expend_iv, "field 'freightExpendIv'", ImageView.class);
    // The field name btnAddNote differs from the id add_note. The description string names the
    // field, so an error here reports 'btnAddNote' even though the missing id is add_note.
    target.btnAddNote = Utils.findRequiredViewAsType(source, R.id.add_note, "field 'btnAddNote'", MaterialButton.class);
    target.partyLogDetailsRecycleView = Utils.findRequiredViewAsType(source, R.id.party_log_details_recycle_view, "field 'partyLogDetailsRecycleView'", RecyclerView.class);
    target.buttonToolBarTv = Utils.findRequiredViewAsType(source, R.id.button_tool_bar_tv, "field 'buttonToolBarTv'", TextView.class);
    target.expensesExtendButton = Utils.findRequiredViewAsType(source, R.id.expenses_extend_button, "field 'expensesExtendButton'", MaterialRippleLayout.class);
    target.partyLogExtendButton = Utils.findRequiredViewAsType(source, R.id.party_log_extend_button, "field 'partyLogExtendButton'", MaterialRippleLayout.class);
    target.hireCostExpendIv = Utils.findRequiredViewAsType(source, R.id.hire_cost_expend_iv, "field 'hireCostExpendIv'", ImageView.class);
    target.vendorLogExtendButton = Utils.findRequiredViewAsType(source, R.id.vendor_log_extend_button, "field 'vendorLogExtendButton'", MaterialRippleLayout.class);
    target.vendorsLogDetailsRecycleView = Utils.findRequiredViewAsType(source, R.id.vendors_log_details_recycle_view, "field 'vendorsLogDetailsRecycleView'", RecyclerView.class);
    // Last assignment. Once the constructor returns, every field listed in unbind holds a view
    // from source, and the binding is ready to be released through unbind.
    target.buttonSendMoney = Utils.findRequiredViewAsType(source, R.id.button_send_money, "field 'buttonSendMoney'", MaterialRippleLayout.class);
  }

  /**
   * Releases the views by nulling each field assigned in the constructor, so the activity no
   * longer points at them once its views are gone. CallSuper means any subclass that overrides
   * unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the field is cleared two lines down and the local is still
    // needed for the nulling that follows.
    ActivityTripDetails2 target = this.target;
    // A second call finds target already null and throws, so callers must call unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are touched, so the binding drops its own reference to
    // the activity as well.
    this.target = null;

    // Each field is set to null in the same order the constructor assigned it. When a view field
    // is added to or removed from the constructor, the matching line here must change too, or the
    // activity keeps that view reachable after unbind.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.toolbar = null;
    target.startLocationTv = null;
    target.startTimeTv = null;
    target.endLocationTv = null;
    target.endTimeTv = null;
    target.partyNameTv = null;
    target.partyBalanceTv = null;
    target.vehicleNumberTv = null;
    target.hiredTv = null;
    target.vendorNameTv = null;
    target.vendorBalanceTv = null;
    target.progressLayout = null;
    target.statusButtonTv = null;
    target.statusButton = null;
    target.tripProgressButton = null;
    target.progressButtonsLayout = null;
    // root is released like any other field. Nulling it does not detach or destroy the view; it
    // only removes the activity's reference to it.
    target.root = null;
    target.topBarLayout = null;
    target.swipeRefreshLayout = null;
    target.vendorLayout = null;
    target.addExpensesButton = null;
    target.dotCollectionReminders = null;
    target.addChargesButton = null;
    target.dotEmiBook = null;
    target.addAdvanceButton = null;
    target.dotSharePartyLedger = null;
    target.addPaymentButton = null;
    target.simTrackingButton = null;
    target.tripErlButton = null;
    target.tripShareButton = null;
    target.menuExtraLayout = null;
    target.simTrackingButtonDisable = null;
    target.tripErlButtonDisable = null;
    target.tripShareButtonDisable = null;
    target.moreMenuTv = null;
    target.moreMenuIv = null;
    target.moreMenuButton = null;
    target.truckMenuLayout = null;
    target.revenueInfoButton = null;
    target.revenueTv = null;
    target.expensesInfoButton = null;
    target.expensesTv = null;
    target.profitInfoButton = null;
    target.profitTv = null;
    target.balanceLayout = null;
    target.partyLogPartyName = null;
    target.partyLogRecycleView = null;
    target.partyLogPendingBalance = null;
    target.partyLogLyt = null;
    target.vednorLogVendorName = null;
    target.vendorLogRecycleView = null;
    target.vendorLogPendingBalance = null;
    target.vendorLogLyt = null;
    target.revenueAmountTv = null;
    target.revenueRecycleView = null;
    target.expenseAmountTv = null;
    target.expenseRecycleView = null;
    target.profitProfit = null;
    target.profitLogLyt = null;
    target.buttonToolBar = null;
    target.startKmTv = null;
    target.endKmTv = null;
    target.noteTv = null;
    target.editNoteButton = null;
    target.notesHintLyt = null;
    target.noteLayout = null;
    target.vendorLogRecycleLayout = null;
    target.addHireCostButton = null;
    target.partyLogRecycleViewLayout = null;
    target.frightAmountTv = null;
    target.frightAmountEditButton = null;
    target.balancePendingAmountTv = null;
    target.partyLogEmptyView = null;
    target.hireCostAmountTv = null;
    target.hireCostAmountEditButton = null;
    target.vendorBalancePendingAmountTv = null;
    target.vendorLogEmptyView = null;
    target.menuTopLayout = null;
    target.addExpensesButton1 = null;
    target.menuPodLayout = null;
    target.partyBalanceInfoImage = null;
    target.partyBalanceInfoButton = null;
    target.vendorBalanceInfoImage = null;
    target.vendorBalanceInfoButton = null;
    target.extraLayout = null;
    target.headerTitleLayout = null;
    target.topArrow = null;
    target.metrialTv = null;
    target.fab = null;
    target.driverNameTv = null;
    target.reminderDateTv = null;
    target.reminderLayout = null;
    target.walkLayout = null;
    target.tripAddExpensesButton = null;
    target.tripTripAddChanrges = null;
    target.tripTripAddAdvance = null;
    target.tripAddPaymnet = null;
    target.moreOverLayButton = null;
    target.buttonViewBill = null;
    target.metrialLayout = null;
    // metrialLine is cleared the same way, even though it was bound without a type check.
    target.metrialLine = null;
    target.noteMetrialLayout = null;
    target.extraLayout1 = null;
    target.extraLayout2 = null;
    target.buttonRequestMoney = null;
    target.expenseExpendIv = null;
    target.expenseDetailsRecycleView = null;
    target.freightExpendIv = null;
    target.btnAddNote = null;
    target.partyLogDetailsRecycleView = null;
    target.buttonToolBarTv = null;
    target.expensesExtendButton = null;
    target.partyLogExtendButton = null;
    target.hireCostExpendIv = null;
    target.vendorLogExtendButton = null;
    target.vendorsLogDetailsRecycleView = null;
    // After this line the activity holds none of these views through its fields, and the binding
    // holds no activity, so neither keeps the other reachable through these references.
    target.buttonSendMoney = null;
  }
}
