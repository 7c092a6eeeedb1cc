/*
 * Connects the seven view fields of VendorsAdapterV2.SimpleViewHolder, one supplier row, to views
 * in the row layout, and releases them in unbind. profitLineView and lineView are bound as plain
 * View with no cast; the rest are looked up with a type check. unbind works once and throws on a
 * repeat call.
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

public class VendorsAdapterV2$SimpleViewHolder_ViewBinding implements Unbinder {
  private VendorsAdapterV2.SimpleViewHolder target;

  @UiThread
  public VendorsAdapterV2$SimpleViewHolder_ViewBinding(VendorsAdapterV2.SimpleViewHolder target,
      View source) {
    this.target = target;

    // A plain View lookup still requires the id to exist; only the type check is skipped.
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
    VendorsAdapterV2.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches a second unbind.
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
