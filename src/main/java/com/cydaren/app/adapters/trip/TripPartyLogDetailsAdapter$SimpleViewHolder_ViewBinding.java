/*
 * Binds each view field of the trip party log details row holder to its child in the inflated row,
 * looking each up by resource id, and clears the same twelve fields again on unbind. The
 * constructor fills every field at once. The binding lives until unbind, which may run only once,
 * because a second call finds the target already null and throws.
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

public class TripPartyLogDetailsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private TripPartyLogDetailsAdapter.SimpleViewHolder target;

  @UiThread
  public TripPartyLogDetailsAdapter$SimpleViewHolder_ViewBinding(TripPartyLogDetailsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
    // dotView, cancelLine and lineView are plain View fields, so they are looked up without a type
    // check.
    target.dotView = Utils.findRequiredView(source, R.id.dot_view, "field 'dotView'");
    target.paymentModeTv = Utils.findRequiredViewAsType(source, R.id.payment_mode_tv, "field 'paymentModeTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.paymentDoneIv = Utils.findRequiredViewAsType(source, R.id.payment_done_iv, "field 'paymentDoneIv'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", MaterialRippleLayout.class);
    target.cancelLine = Utils.findRequiredView(source, R.id.cancel_line, "field 'cancelLine'");
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling this.target before clearing the fields makes a repeated
    // unbind fail fast with IllegalStateException.
    TripPartyLogDetailsAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be released while the holder object
    // itself may still be referenced.
    target.nameTv = null;
    target.paymentDateTv = null;
    target.dotView = null;
    target.paymentModeTv = null;
    target.infoLayout = null;
    target.amountTv = null;
    target.paymentDoneIv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.infoButton = null;
    target.cancelLine = null;
    target.lineView = null;
  }
}
