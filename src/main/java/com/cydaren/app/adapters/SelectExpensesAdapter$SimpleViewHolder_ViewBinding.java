/*
 * Binds the five view fields of a SelectExpensesAdapter.SimpleViewHolder to child views of an item
 * view, and nulls them in unbind. Each lookup is by resource id and fails with a named-field error
 * if the view is absent.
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

public class SelectExpensesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as used up.
   */
  private SelectExpensesAdapter.SimpleViewHolder target;

  @UiThread
  public SelectExpensesAdapter$SimpleViewHolder_ViewBinding(
      SelectExpensesAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView is a plain View, so it is looked up without a type check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExpensesAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.numberTv = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
  }
}
