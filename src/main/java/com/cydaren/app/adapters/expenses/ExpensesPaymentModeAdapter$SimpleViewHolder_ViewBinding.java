/*
 * Sets nameTv and detailsView of an ExpensesPaymentModeAdapter.SimpleViewHolder from the source
 * view by id, and nulls both again on unbind. Unbind can run only once, because target is already
 * null on a second call, which then throws IllegalStateException.
 */
package com.cydaren.app.adapters.expenses;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class ExpensesPaymentModeAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ExpensesPaymentModeAdapter.SimpleViewHolder target;

  @UiThread
  public ExpensesPaymentModeAdapter$SimpleViewHolder_ViewBinding(
      ExpensesPaymentModeAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or if the view has a different class.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesPaymentModeAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.detailsView = null;
  }
}
