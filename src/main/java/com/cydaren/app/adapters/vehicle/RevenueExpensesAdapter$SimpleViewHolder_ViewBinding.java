/*
 * Finds the date, city and amount text views of a RevenueExpensesAdapter row and stores them in
 * the holder; unbind nulls them again and can run only once.
 */
package com.cydaren.app.adapters.vehicle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class RevenueExpensesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private RevenueExpensesAdapter.SimpleViewHolder target;

  @UiThread
  public RevenueExpensesAdapter$SimpleViewHolder_ViewBinding(
      RevenueExpensesAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes this throw with the field name in
    // the message.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueExpensesAdapter.SimpleViewHolder target = this.target;
    // Stops a repeated unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.cityTv = null;
    target.amountTv = null;
  }
}
