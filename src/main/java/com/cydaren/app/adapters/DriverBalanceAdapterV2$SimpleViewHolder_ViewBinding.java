/*
 * Ties a driver row holder to its seven views by id: a colored line, a profile-name label, the
 * name and amount labels, a divider, the tappable ripple container and the parent layout. The
 * constructor stores each found view on the holder. unbind nulls the same fields and throws if it
 * is called twice.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class DriverBalanceAdapterV2$SimpleViewHolder_ViewBinding implements Unbinder {
  private DriverBalanceAdapterV2.SimpleViewHolder target;

  @UiThread
  public DriverBalanceAdapterV2$SimpleViewHolder_ViewBinding(
      DriverBalanceAdapterV2.SimpleViewHolder target, View source) {
    this.target = target;

    // This view is fetched without a type check, as a plain View. The adapter only changes its
    // background color, and it only changes the divider's visibility.
    target.profitLineView = Utils.findRequiredView(source, R.id.profit_line_view, "field 'profitLineView'");
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // All seven ids must be present in the row layout, or the lookup throws at construction.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverBalanceAdapterV2.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitLineView = null;
    target.profileName = null;
    target.customerNameTv = null;
    target.profitTv = null;
    target.lineView = null;
    target.detailsView = null;
    target.parentLayout = null;
  }
}
