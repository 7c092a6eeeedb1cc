/*
 * Looks up each view of a profit-and-loss report row by resource id and stores it into the
 * matching field of VehiclePnlReportAdapter.SimpleViewHolder, then clears those fields again on
 * unbind. The constructor runs when SimpleViewHolder calls ButterKnife.bind, so all twenty fields
 * are set before onBindViewHolder reads them. The instance holds its target only between
 * construction and unbind. After unbind the holder's view fields are null, and a second unbind
 * fails.
 */
package com.cydaren.app.adapters.vehicle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class VehiclePnlReportAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private VehiclePnlReportAdapter.SimpleViewHolder target;

  /**
   * Each lookup must find a view of the stated type under source. Otherwise findRequiredViewAsType
   * throws and names the field from its description string, so a layout missing any of these ids
   * fails when the holder is built rather than later during binding.
   */
  @UiThread
  public VehiclePnlReportAdapter$SimpleViewHolder_ViewBinding(VehiclePnlReportAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.expensesTypeButton = Utils.findRequiredViewAsType(source, R.id.expenses_type_button, "field 'expensesTypeButton'", MaterialRippleLayout.class);
    target.tripStartedInfoButton = Utils.findRequiredViewAsType(source, R.id.trip_started_info_button, "field 'tripStartedInfoButton'", LinearLayout.class);
    target.tripStartedTv = Utils.findRequiredViewAsType(source, R.id.trip_started_tv, "field 'tripStartedTv'", TextView.class);
    target.lastTripKmInfoButton = Utils.findRequiredViewAsType(source, R.id.last_trip_km_info_button, "field 'lastTripKmInfoButton'", LinearLayout.class);
    target.lastTripKmTv = Utils.findRequiredViewAsType(source, R.id.last_trip_km_tv, "field 'lastTripKmTv'", TextView.class);
    target.refuelQtyInfoButton = Utils.findRequiredViewAsType(source, R.id.refuel_qty_info_button, "field 'refuelQtyInfoButton'", LinearLayout.class);
    target.refuelQtyTv = Utils.findRequiredViewAsType(source, R.id.refuel_qty_tv, "field 'refuelQtyTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.indicatorIv = Utils.findRequiredViewAsType(source, R.id.indicator_iv, "field 'indicatorIv'", ImageView.class);
    target.revenueAmountTv = Utils.findRequiredViewAsType(source, R.id.revenue_amount_tv, "field 'revenueAmountTv'", TextView.class);
    // revenueDetailsView and expensesDetailsView are the tap targets that the adapter uses to
    // expand the nested revenue and expenses lists.
    target.revenueDetailsView = Utils.findRequiredViewAsType(source, R.id.revenue_details_view, "field 'revenueDetailsView'", MaterialRippleLayout.class);
    target.revenueRecyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_recycler_view, "field 'revenueRecyclerView'", RecyclerView.class);
    target.expensesIndicatorIv = Utils.findRequiredViewAsType(source, R.id.expenses_indicator_iv, "field 'expensesIndicatorIv'", ImageView.class);
    target.expensesAmountTv = Utils.findRequiredViewAsType(source, R.id.expenses_amount_tv, "field 'expensesAmountTv'", TextView.class);
    target.expensesDetailsView = Utils.findRequiredViewAsType(source, R.id.expenses_details_view, "field 'expensesDetailsView'", MaterialRippleLayout.class);
    target.expensesRecyclerView = Utils.findRequiredViewAsType(source, R.id.expenses_recycler_view, "field 'expensesRecyclerView'", RecyclerView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.lastTripKmLayout = Utils.findRequiredViewAsType(source, R.id.last_trip_km_layout, "field 'lastTripKmLayout'", LinearLayout.class);
    target.refuelQtyLayout = Utils.findRequiredViewAsType(source, R.id.refuel_qty_layout, "field 'refuelQtyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehiclePnlReportAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder alone no
    // longer keeps them reachable.
    target.expensesTypeButton = null;
    target.tripStartedInfoButton = null;
    target.tripStartedTv = null;
    target.lastTripKmInfoButton = null;
    target.lastTripKmTv = null;
    target.refuelQtyInfoButton = null;
    target.refuelQtyTv = null;
    target.titleTv = null;
    target.indicatorIv = null;
    target.revenueAmountTv = null;
    target.revenueDetailsView = null;
    target.revenueRecyclerView = null;
    target.expensesIndicatorIv = null;
    target.expensesAmountTv = null;
    target.expensesDetailsView = null;
    target.expensesRecyclerView = null;
    target.monthTv = null;
    target.profitTv = null;
    target.lastTripKmLayout = null;
    target.refuelQtyLayout = null;
  }
}
