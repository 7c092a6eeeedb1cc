/*
 * Fills the eight view fields of an advance-payment row holder from its inflated row, and clears
 * them again on unbind. Seven views are looked up with a type check against TextView or
 * MaterialRippleLayout. The divider is taken as a plain View, so any view type with that id is
 * accepted. unbind nulls the holder reference before clearing the views, so a second call throws.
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

public class AddAdvanceAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private AddAdvanceAdapter.SimpleViewHolder target;

  @UiThread
  public AddAdvanceAdapter$SimpleViewHolder_ViewBinding(AddAdvanceAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row layout, and the quoted field
    // name is used in the error message.
    target.paymentModeTv = Utils.findRequiredViewAsType(source, R.id.payment_mode_tv, "field 'paymentModeTv'", TextView.class);
    target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.referenceTv = Utils.findRequiredViewAsType(source, R.id.reference_tv, "field 'referenceTv'", TextView.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'notesTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdvanceAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null reference marks the binding as spent; the check above relies on this.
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
