/*
 * Connects an OtherKhataAdapter.SimpleViewHolder to its row layout. The constructor looks up each
 * view by id in the source view and stores it in the matching holder field. unbind later drops the
 * holder and nulls those same fields, and it works only once.
 */
package com.cydaren.app.adapters.other_khata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class OtherKhataAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private OtherKhataAdapter.SimpleViewHolder target;

  @UiThread
  public OtherKhataAdapter$SimpleViewHolder_ViewBinding(OtherKhataAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all eight views.
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dueTv = Utils.findRequiredViewAsType(source, R.id.due_tv, "field 'dueTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView is stored as a plain View, so no type check is made for it.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherKhataAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileName = null;
    target.customerNameTv = null;
    target.amountTv = null;
    target.timeTv = null;
    target.dueTv = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
  }
}
