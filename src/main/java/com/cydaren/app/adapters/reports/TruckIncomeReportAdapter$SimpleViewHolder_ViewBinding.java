/*
 * Connects the six views of a plain truck income row holder to the views under the given root, and
 * clears them again on unbind. The constructor stores the holder and then fills each field by a
 * required lookup by layout id, typed as TextView or LinearLayout. Butter Knife's required lookup
 * fails at once if a view is missing from the layout.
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

public class TruckIncomeReportAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private TruckIncomeReportAdapter.SimpleViewHolder target;

  @UiThread
  public TruckIncomeReportAdapter$SimpleViewHolder_ViewBinding(TruckIncomeReportAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.numberTv1 = Utils.findRequiredViewAsType(source, R.id.number_tv1, "field 'numberTv1'", TextView.class);
    target.revenueTv = Utils.findRequiredViewAsType(source, R.id.revenue_tv, "field 'revenueTv'", TextView.class);
    target.expensesTv = Utils.findRequiredViewAsType(source, R.id.expenses_tv, "field 'expensesTv'", TextView.class);
    target.profiltTv = Utils.findRequiredViewAsType(source, R.id.profilt_tv, "field 'profiltTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckIncomeReportAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds the holder already null and throws instead of clearing twice. The
    // stored holder is nulled before its fields, so any repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.numberTv1 = null;
    target.revenueTv = null;
    target.expensesTv = null;
    target.profiltTv = null;
    target.topLayout = null;
  }
}
