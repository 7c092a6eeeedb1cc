/*
 * Fills the nine view fields of a TripVendorLogAdapter.SimpleViewHolder from its inflated row view
 * and later clears them. The constructor looks up each id under source and casts the result to the
 * field's type. unbind nulls those same fields so the holder stops referencing the views, and it
 * can be called only once.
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

import io.branch.referral.R;

public class TripVendorLogAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TripVendorLogAdapter.SimpleViewHolder target;

  @UiThread
  public TripVendorLogAdapter$SimpleViewHolder_ViewBinding(TripVendorLogAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not of the given class. A layout lacking any of these ids
    // therefore fails while the holder is created, not at bind time.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, butterknife.R.id.text2, "field 'text2'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.info_button, "field 'infoButton'", MaterialRippleLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.extendArrow = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.extend_arrow, "field 'extendArrow'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.paymentDoneIv = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.payment_done_iv, "field 'paymentDoneIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripVendorLogAdapter.SimpleViewHolder target = this.target;
    // A second call finds target already null here and throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.editButton = null;
    target.deleteButton = null;
    target.infoButton = null;
    target.amountTv = null;
    target.extendArrow = null;
    target.topLayout = null;
    target.paymentDoneIv = null;
  }
}
