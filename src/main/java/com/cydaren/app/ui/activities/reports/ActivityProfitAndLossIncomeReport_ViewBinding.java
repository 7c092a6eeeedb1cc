/*
 * Looks up each view the profit-and-loss income report needs by id and stores it in the matching
 * field of the activity, then nulls those fields again on unbind. Both constructors end in the
 * two-argument one: the one-argument form searches the window's decor view, and the other searches
 * any given root. Every lookup uses findRequiredViewAsType or findRequiredView, so a layout that
 * lacks one of these ids, or holds it as another view type, fails at bind time with the field name
 * in the message. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.cydaren.app.ui.activities.reports;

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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * Binds the view fields of ActivityProfitAndLossIncomeReport to its layout and clears them on
 * unbind.
 */
public class ActivityProfitAndLossIncomeReport_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private ActivityProfitAndLossIncomeReport target;

  @UiThread
  public ActivityProfitAndLossIncomeReport_ViewBinding(ActivityProfitAndLossIncomeReport target) {
    // Binds against the decor view, so the activity's content view must already be set when this
    // runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Can bind against any root that holds these ids; the one-argument constructor routes here.
   */
  @UiThread
  public ActivityProfitAndLossIncomeReport_ViewBinding(ActivityProfitAndLossIncomeReport target,
      View source) {
    // target is stored before the lookups, so if a lookup throws, the fields assigned up to that
    // point stay set on the activity.
    this.target = target;

    // The quoted string only names the field in the error message; the lookup itself is by R.id,
    // so renaming a field without its string changes only the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    // emptyIv, emptyTv and emptyLayout make up the empty-state block, and all three ids are
    // required even when the report has data.
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    // fab and fabViewPdf are separate ExtendedFloatingActionButton fields bound to different ids,
    // fab and fab_view_pdf.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    // recyclerView is checked as a NestedScrollView, so the activity's field must be declared
    // compatible with that class; changing the layout element to a RecyclerView would fail this
    // check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NestedScrollView.class);
    // These six lookups cover the overall profit summary: its label and amount, the own-truck and
    // market-truck profit lines, and the trip count with its label.
    target.overallProfitTv = Utils.findRequiredViewAsType(source, R.id.overall_profit_tv, "field 'overallProfitTv'", TextView.class);
    target.overallProfitAmountTv = Utils.findRequiredViewAsType(source, R.id.overall_profit_amount_tv, "field 'overallProfitAmountTv'", TextView.class);
    target.profitFromOwnTrucksTv = Utils.findRequiredViewAsType(source, R.id.profit_from_own_trucks_tv, "field 'profitFromOwnTrucksTv'", TextView.class);
    target.profitFromMarketTrucksTv = Utils.findRequiredViewAsType(source, R.id.profit_from_market_trucks_tv, "field 'profitFromMarketTrucksTv'", TextView.class);
    target.numberOfTripsTv = Utils.findRequiredViewAsType(source, R.id.number_of_trips_tv, "field 'numberOfTripsTv'", TextView.class);
    target.numberOfTripsCountTv = Utils.findRequiredViewAsType(source, R.id.number_of_trips_count_tv, "field 'numberOfTripsCountTv'", TextView.class);
    target.overAllProfitLayout = Utils.findRequiredViewAsType(source, R.id.over_all_profit_layout, "field 'overAllProfitLayout'", LinearLayout.class);
    // Own-truck revenue and cost each pair a heading TextView with an androidx RecyclerView.
    target.revenueFromOwnTruckTv = Utils.findRequiredViewAsType(source, R.id.revenue_from_own_truck_tv, "field 'revenueFromOwnTruckTv'", TextView.class);
    target.revenueFromOwnTruckRecyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_from_own_truck_recyclerView, "field 'revenueFromOwnTruckRecyclerView'", RecyclerView.class);
    target.costFromOwnTruckTv = Utils.findRequiredViewAsType(source, R.id.cost_from_own_truck_tv, "field 'costFromOwnTruckTv'", TextView.class);
    target.costFromOwnTruckRecyclerView = Utils.findRequiredViewAsType(source, R.id.cost_from_own_truck_recyclerView, "field 'costFromOwnTruckRecyclerView'", RecyclerView.class);
    // cardLayoy is matched to R.id.card_layoy; renaming the id in the layout alone breaks the
    // build here, and renaming only the field breaks the activity's references.
    target.cardLayoy = Utils.findRequiredViewAsType(source, R.id.card_layoy, "field 'cardLayoy'", LinearLayout.class);
    target.ownTruckRevenueLayout = Utils.findRequiredViewAsType(source, R.id.own_truck_revenue_layout, "field 'ownTruckRevenueLayout'", LinearLayout.class);
    target.hiredTruckRevenueLayout = Utils.findRequiredViewAsType(source, R.id.hired_truck_revenue_layout, "field 'hiredTruckRevenueLayout'", LinearLayout.class);
    // The second overall-profit group uses the ids overall_profit_tv1, overall_profit_amount_tv1
    // and over_all_profit_layout_1. The last id has an underscore before the 1 while the field
    // overAllProfitLayout1 does not, so search the layout by id, not by field name.
    target.overallProfitTv1 = Utils.findRequiredViewAsType(source, R.id.overall_profit_tv1, "field 'overallProfitTv1'", TextView.class);
    target.overallProfitAmountTv1 = Utils.findRequiredViewAsType(source, R.id.overall_profit_amount_tv1, "field 'overallProfitAmountTv1'", TextView.class);
    target.overAllProfitLayout1 = Utils.findRequiredViewAsType(source, R.id.over_all_profit_layout_1, "field 'overAllProfitLayout1'", LinearLayout.class);
    // Four cost containers: own truck, hired truck, office and overall truck.
    target.ownTruckCostLayout = Utils.findRequiredViewAsType(source, R.id.own_truck_cost_layout, "field 'ownTruckCostLayout'", LinearLayout.class);
    target.hiredTruckCostLayout = Utils.findRequiredViewAsType(source, R.id.hired_truck_cost_layout, "field 'hiredTruckCostLayout'", LinearLayout.class);
    target.overAllOfficeCostLayout = Utils.findRequiredViewAsType(source, R.id.over_all_office_cost_layout, "field 'overAllOfficeCostLayout'", LinearLayout.class);
    target.overAllTruckCostLayout = Utils.findRequiredViewAsType(source, R.id.over_all_truck_cost_layout, "field 'overAllTruckCostLayout'", LinearLayout.class);
    // Hired-truck revenue and cost mirror the own-truck pairs, each a heading TextView with its
    // RecyclerView.
    target.revenueFromHiredTruckTv = Utils.findRequiredViewAsType(source, R.id.revenue_from_hired_truck_tv, "field 'revenueFromHiredTruckTv'", TextView.class);
    target.revenueFromHiredTruckRecyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_from_hired_truck_recyclerView, "field 'revenueFromHiredTruckRecyclerView'", RecyclerView.class);
    target.costFromHiredTruckTv = Utils.findRequiredViewAsType(source, R.id.cost_from_hired_truck_tv, "field 'costFromHiredTruckTv'", TextView.class);
    target.costFromHiredTruckRecyclerView = Utils.findRequiredViewAsType(source, R.id.cost_from_hired_truck_recyclerView, "field 'costFromHiredTruckRecyclerView'", RecyclerView.class);
    // costFormOverAllOfficeAmount is bound to cost_from_over_all_office_amount_tv; the field and
    // id spell the word differently, so searching the layout by the field name finds nothing.
    target.costFormOverAllOfficeAmount = Utils.findRequiredViewAsType(source, R.id.cost_from_over_all_office_amount_tv, "field 'costFormOverAllOfficeAmount'", TextView.class);
    target.costFromOverAllOfficeRecyclerView = Utils.findRequiredViewAsType(source, R.id.cost_from_over_all_office_recyclerView, "field 'costFromOverAllOfficeRecyclerView'", RecyclerView.class);
    target.costFromOverAllTruckTv = Utils.findRequiredViewAsType(source, R.id.cost_from_over_all_truck_tv, "field 'costFromOverAllTruckTv'", TextView.class);
    target.costFromOverAllTruckRecyclerView = Utils.findRequiredViewAsType(source, R.id.cost_from_over_all_truck_recyclerView, "field 'costFromOverAllTruckRecyclerView'", RecyclerView.class);
    // Amount TextViews for each revenue and cost section, followed by the overall revenue and cost
    // totals and their labels.
    target.revenueFromOwnTruckAmountTv = Utils.findRequiredViewAsType(source, R.id.revenue_from_own_truck_amount_tv, "field 'revenueFromOwnTruckAmountTv'", TextView.class);
    target.costFromOwnTruckAmountTv = Utils.findRequiredViewAsType(source, R.id.cost_from_own_truck_amount_tv, "field 'costFromOwnTruckAmountTv'", TextView.class);
    target.revenueFromHiredTruckAmountTv = Utils.findRequiredViewAsType(source, R.id.revenue_from_hired_truck_amount_tv, "field 'revenueFromHiredTruckAmountTv'", TextView.class);
    target.costFromHiredTruckAmountTv = Utils.findRequiredViewAsType(source, R.id.cost_from_hired_truck_amount_tv, "field 'costFromHiredTruckAmountTv'", TextView.class);
    target.overallRevenueAmountTv = Utils.findRequiredViewAsType(source, R.id.overall_revenue_amount_tv, "field 'overallRevenueAmountTv'", TextView.class);
    target.overallCostAmountTv = Utils.findRequiredViewAsType(source, R.id.overall_cost_amount_tv, "field 'overallCostAmountTv'", TextView.class);
    target.overallRevenueTv = Utils.findRequiredViewAsType(source, R.id.overall_revenue_tv, "field 'overallRevenueTv'", TextView.class);
    target.overallCostTv = Utils.findRequiredViewAsType(source, R.id.overall_cost_tv, "field 'overallCostTv'", TextView.class);
    target.costFromOverAllTruckAmountTv = Utils.findRequiredViewAsType(source, R.id.cost_from_over_all_truck_amount_tv, "field 'costFromOverAllTruckAmountTv'", TextView.class);
    target.fabViewPdf = Utils.findRequiredViewAsType(source, R.id.fab_view_pdf, "field 'fabViewPdf'", ExtendedFloatingActionButton.class);
    // root is checked as a RelativeLayout, so a different container type under the same id fails
    // here.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Profit containers for market and own trucks, separate from overAllProfitLayout and
    // overAllProfitLayout1.
    target.overAllProfitMarketLayout = Utils.findRequiredViewAsType(source, R.id.over_all_profit_market_layout, "field 'overAllProfitMarketLayout'", LinearLayout.class);
    target.overAllProfitOwnLayout = Utils.findRequiredViewAsType(source, R.id.over_all_profit_own_layout, "field 'overAllProfitOwnLayout'", LinearLayout.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.top_arrow, "field 'topArrow'", ImageView.class);
    // lineView is looked up with findRequiredView and no type check, so any View class at
    // line_view satisfies it.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // downloadButton and buttonToolBar are bound to the MaterialRippleLayout wrappers themselves,
    // so listeners set on these fields attach to the ripple container, not to any child inside it.
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.download_button, "field 'downloadButton'", MaterialRippleLayout.class);
    target.buttonToolBar = Utils.findRequiredViewAsType(source, R.id.button_tool_bar, "field 'buttonToolBar'", MaterialRippleLayout.class);
    // The filter controls: the filter button, the applied-filters text, the clear button and the
    // layout holding the last two.
    target.btnTripFilter = Utils.findRequiredViewAsType(source, R.id.btn_trip_filter, "field 'btnTripFilter'", MaterialButton.class);
    target.tvFiltersApplied = Utils.findRequiredViewAsType(source, R.id.tv_filters_applied, "field 'tvFiltersApplied'", TextView.class);
    target.btnClearFilters = Utils.findRequiredViewAsType(source, R.id.btn_clear_filters, "field 'btnClearFilters'", MaterialButton.class);
    target.layoutFiltersApplied = Utils.findRequiredViewAsType(source, R.id.layout_filters_applied, "field 'layoutFiltersApplied'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProfitAndLossIncomeReport target = this.target;
    // Copying target into a local lets the method detect a repeat call: the first call nulls
    // this.target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets go of the old views, and any code that reads these fields after
    // unbind gets null.
    target.toolbar = null;
    target.messageTitle = null;
    target.subMessageTitle = null;
    target.messageRightTitle = null;
    target.emptyIv = null;
    target.emptyTv = null;
    target.emptyLayout = null;
    target.fab = null;
    target.recyclerView = null;
    target.overallProfitTv = null;
    target.overallProfitAmountTv = null;
    target.profitFromOwnTrucksTv = null;
    target.profitFromMarketTrucksTv = null;
    target.numberOfTripsTv = null;
    target.numberOfTripsCountTv = null;
    target.overAllProfitLayout = null;
    target.revenueFromOwnTruckTv = null;
    target.revenueFromOwnTruckRecyclerView = null;
    target.costFromOwnTruckTv = null;
    target.costFromOwnTruckRecyclerView = null;
    target.cardLayoy = null;
    target.ownTruckRevenueLayout = null;
    target.hiredTruckRevenueLayout = null;
    target.overallProfitTv1 = null;
    target.overallProfitAmountTv1 = null;
    target.overAllProfitLayout1 = null;
    target.ownTruckCostLayout = null;
    target.hiredTruckCostLayout = null;
    target.overAllOfficeCostLayout = null;
    target.overAllTruckCostLayout = null;
    target.revenueFromHiredTruckTv = null;
    target.revenueFromHiredTruckRecyclerView = null;
    target.costFromHiredTruckTv = null;
    target.costFromHiredTruckRecyclerView = null;
    target.costFormOverAllOfficeAmount = null;
    target.costFromOverAllOfficeRecyclerView = null;
    target.costFromOverAllTruckTv = null;
    target.costFromOverAllTruckRecyclerView = null;
    target.revenueFromOwnTruckAmountTv = null;
    target.costFromOwnTruckAmountTv = null;
    target.revenueFromHiredTruckAmountTv = null;
    target.costFromHiredTruckAmountTv = null;
    target.overallRevenueAmountTv = null;
    target.overallCostAmountTv = null;
    target.overallRevenueTv = null;
    target.overallCostTv = null;
    target.costFromOverAllTruckAmountTv = null;
    target.fabViewPdf = null;
    target.root = null;
    target.overAllProfitMarketLayout = null;
    target.overAllProfitOwnLayout = null;
    target.topArrow = null;
    target.lineView = null;
    target.downloadButton = null;
    target.buttonToolBar = null;
    target.btnTripFilter = null;
    target.tvFiltersApplied = null;
    target.btnClearFilters = null;
    // Every field assigned in the constructor is cleared here; a field added to one of the two
    // sets of assignments must be added to the other.
    target.layoutFiltersApplied = null;
  }
}
