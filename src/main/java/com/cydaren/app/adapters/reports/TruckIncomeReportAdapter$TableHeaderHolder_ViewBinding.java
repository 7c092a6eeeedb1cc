/*
 * Connects the five views of a table header holder to the views under the given root: the three
 * total figures, the ownership type text and the metrics strip. The constructor saves the holder
 * before filling its fields, and unbind nulls that saved reference first. Every lookup is
 * required, so a layout without one of these ids fails at bind time.
 */
package com.cydaren.app.adapters.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class TruckIncomeReportAdapter$TableHeaderHolder_ViewBinding implements Unbinder {
  private TruckIncomeReportAdapter.TableHeaderHolder target;

  @UiThread
  public TruckIncomeReportAdapter$TableHeaderHolder_ViewBinding(TruckIncomeReportAdapter.TableHeaderHolder target,
      View source) {
    this.target = target;

    target.totalRevenueTv = Utils.findRequiredViewAsType(source, R.id.total_revenue_tv, "field 'totalRevenueTv'", TextView.class);
    target.totalExpensesTv = Utils.findRequiredViewAsType(source, R.id.total_expenses_tv, "field 'totalExpensesTv'", TextView.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", TextView.class);
    target.metricsLayout = Utils.findRequiredViewAsType(source, R.id.metrics_layout, "field 'metricsLayout'", LinearLayout.class);
    target.truckType = Utils.findRequiredViewAsType(source, R.id.truck_type, "field 'truckType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckIncomeReportAdapter.TableHeaderHolder target = this.target;
    // Guards against a second unbind, because the first one already nulled the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalRevenueTv = null;
    target.totalExpensesTv = null;
    target.totalProfitTv = null;
    target.metricsLayout = null;
    target.truckType = null;
  }
}
