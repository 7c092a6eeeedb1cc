/*
 * Connects the widgets of a party row layout to the fields of CustomerAdapterV2.SimpleViewHolder
 * by id. unbind later sets those fields to null, and only one unbind call is allowed per binding.
 * A missing view makes the constructor throw.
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

public class CustomerAdapterV2$SimpleViewHolder_ViewBinding implements Unbinder {
  private CustomerAdapterV2.SimpleViewHolder target;

  @UiThread
  public CustomerAdapterV2$SimpleViewHolder_ViewBinding(CustomerAdapterV2.SimpleViewHolder target,
      View source) {
    this.target = target;

    // profitLineView and lineView are declared as plain View, so the untyped lookup is used with
    // no cast check.
    target.profitLineView = Utils.findRequiredView(source, R.id.profit_line_view, "field 'profitLineView'");
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAdapterV2.SimpleViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitLineView = null;
    target.profileName = null;
    target.customerNameTv = null;
    target.profitTv = null;
    target.lineView = null;
    target.parentLayout = null;
    target.detailsView = null;
  }
}
