/*
 * Looks up the title, amount and date text views and the date container of a payment summary row
 * by id, and stores them in the holder. Unbind, allowed once, clears all four.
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

public class PaymentSummeryDetailsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PaymentSummeryDetailsAdapter.SimpleViewHolder target;

  @UiThread
  public PaymentSummeryDetailsAdapter$SimpleViewHolder_ViewBinding(
      PaymentSummeryDetailsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSummeryDetailsAdapter.SimpleViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.amountTv = null;
    target.dateTv = null;
    target.dateLayout = null;
  }
}
