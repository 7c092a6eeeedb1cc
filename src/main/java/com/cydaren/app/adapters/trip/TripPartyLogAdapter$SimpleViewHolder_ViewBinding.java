/*
 * Binds the views of a TripPartyLogAdapter.SimpleViewHolder row by id into the holder's eleven
 * fields and clears them again on unbind. It runs from the holder's constructor, so the fields are
 * set before onBindViewHolder uses them. Unbind is meant to be called once.
 */
package com.cydaren.app.adapters.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class TripPartyLogAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private TripPartyLogAdapter.SimpleViewHolder target;

  @UiThread
  public TripPartyLogAdapter$SimpleViewHolder_ViewBinding(
      TripPartyLogAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field's name, so a
    // broken layout fails at holder creation.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", MaterialRippleLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.paymentDoneIv = Utils.findRequiredViewAsType(source, R.id.payment_done_iv, "field 'paymentDoneIv'", ImageView.class);
    // cancelLine is looked up as a plain View, with no class check.
    target.cancelLine = Utils.findRequiredView(source, R.id.cancel_line, "field 'cancelLine'");
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.extendArrow = Utils.findRequiredViewAsType(source, R.id.extend_arrow, "field 'extendArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripPartyLogAdapter.SimpleViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.editButton = null;
    target.deleteButton = null;
    target.infoButton = null;
    target.amountTv = null;
    target.paymentDoneIv = null;
    target.cancelLine = null;
    target.infoTv = null;
    target.topLayout = null;
    target.extendArrow = null;
  }
}
