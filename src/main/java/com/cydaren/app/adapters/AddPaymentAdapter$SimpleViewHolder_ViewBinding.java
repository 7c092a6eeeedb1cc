/*
 * Wires a payment row's holder to its layout: the constructor looks up each widget by id and
 * stores it in the matching holder field, and unbind later sets all of those fields back to null.
 * The constructor has to run before the holder's views are used, and unbind works only once,
 * because it drops its target and a second call throws.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class AddPaymentAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set until unbind, which also serves as the
   * marker for whether unbind has already run.
   */
  private AddPaymentAdapter.SimpleViewHolder target;

  @UiThread
  public AddPaymentAdapter$SimpleViewHolder_ViewBinding(AddPaymentAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception if the id is missing from the row layout or the
    // view is not of the requested type, so a layout change shows up here instead of as a later
    // null.
    target.paymentModeTv = Utils.findRequiredViewAsType(source, R.id.payment_mode_tv, "field 'paymentModeTv'", TextView.class);
    target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.referenceTv = Utils.findRequiredViewAsType(source, R.id.reference_tv, "field 'referenceTv'", TextView.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'notesTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentAdapter.SimpleViewHolder target = this.target;
    // A cleared target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentModeTv = null;
    target.paymentDateTv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.referenceTv = null;
    target.notesTv = null;
    target.amountTv = null;
    target.lineView = null;
  }
}
