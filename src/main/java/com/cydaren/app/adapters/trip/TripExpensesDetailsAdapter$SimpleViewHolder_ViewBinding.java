/*
 * Binds the expense-row views of TripExpensesDetailsAdapter.SimpleViewHolder. The constructor
 * looks up each view by id in the row and stores it in the holder's fields, and unbind clears them
 * again. The holder's constructor starts this binding, so all twelve fields are set before the
 * adapter binds any data. Unbind is meant to be called once per binding.
 */
package com.cydaren.app.adapters.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class TripExpensesDetailsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private TripExpensesDetailsAdapter.SimpleViewHolder target;

  @UiThread
  public TripExpensesDetailsAdapter$SimpleViewHolder_ViewBinding(
      TripExpensesDetailsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another class. A layout change therefore fails when the holder is created, not on
    // first use.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
    // dotView, cancelLine and lineView are kept as plain View, so no class is checked for them.
    target.dotView = Utils.findRequiredView(source, R.id.dot_view, "field 'dotView'");
    target.paymentModeTv = Utils.findRequiredViewAsType(source, R.id.payment_mode_tv, "field 'paymentModeTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.paymentDoneIv = Utils.findRequiredViewAsType(source, R.id.payment_done_iv, "field 'paymentDoneIv'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.cancelLine = Utils.findRequiredView(source, R.id.cancel_line, "field 'cancelLine'");
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripExpensesDetailsAdapter.SimpleViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.paymentDateTv = null;
    target.dotView = null;
    target.paymentModeTv = null;
    target.infoLayout = null;
    target.amountTv = null;
    target.paymentDoneIv = null;
    target.editButton = null;
    target.infoButton = null;
    target.deleteButton = null;
    target.cancelLine = null;
    target.lineView = null;
  }
}
