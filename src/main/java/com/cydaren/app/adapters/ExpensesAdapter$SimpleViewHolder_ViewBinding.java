/*
 * Binds an expense row holder to its name label, amount label and parent layout by id, and unbind
 * sets those three fields back to null. Each id must exist in the row layout or construction
 * throws. Calling unbind a second time throws IllegalStateException because target is already
 * null.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class ExpensesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ExpensesAdapter.SimpleViewHolder target;

  @UiThread
  public ExpensesAdapter$SimpleViewHolder_ViewBinding(ExpensesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so any later unbind trips the check above.
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
    target.parentLayout = null;
  }
}
