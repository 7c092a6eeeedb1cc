/*
 * Finds the name and amount text views of an expense row and stores them in the holder, then
 * clears both on unbind. A second unbind throws IllegalStateException, since the first one nulls
 * target.
 */
package com.cydaren.app.adapters.vehicle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class VehicleExpensesSummeryAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VehicleExpensesSummeryAdapter.SimpleViewHolder target;

  @UiThread
  public VehicleExpensesSummeryAdapter$SimpleViewHolder_ViewBinding(
      VehicleExpensesSummeryAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view is
    // not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleExpensesSummeryAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
  }
}
