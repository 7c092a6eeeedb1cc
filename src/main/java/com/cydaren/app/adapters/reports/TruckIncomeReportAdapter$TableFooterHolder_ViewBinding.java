/*
 * Connects the four views of a table footer holder to the views under the given root, and unbinds
 * them in the same pattern. Revenue, expenses and profit are TextViews, and topLayout is the
 * LinearLayout whose background the adapter changes. Each lookup is required, so the footer layout
 * must contain all four ids.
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

public class TruckIncomeReportAdapter$TableFooterHolder_ViewBinding implements Unbinder {
  private TruckIncomeReportAdapter.TableFooterHolder target;

  @UiThread
  public TruckIncomeReportAdapter$TableFooterHolder_ViewBinding(TruckIncomeReportAdapter.TableFooterHolder target,
      View source) {
    this.target = target;

    target.revenueTv = Utils.findRequiredViewAsType(source, R.id.revenue_tv, "field 'revenueTv'", TextView.class);
    target.expensesTv = Utils.findRequiredViewAsType(source, R.id.expenses_tv, "field 'expensesTv'", TextView.class);
    target.profiltTv = Utils.findRequiredViewAsType(source, R.id.profilt_tv, "field 'profiltTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckIncomeReportAdapter.TableFooterHolder target = this.target;
    // Once the stored holder is nulled, a repeated unbind throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.revenueTv = null;
    target.expensesTv = null;
    target.profiltTv = null;
    target.topLayout = null;
  }
}
