/*
 * Fills the twelve view fields of a TripVendorLogDetailsAdapter.SimpleViewHolder from its row view
 * and clears them on unbind. TextView, LinearLayout, ImageView and MaterialRippleLayout fields are
 * found with a checked cast. dotView, cancelLine and lineView are plain View fields and need only
 * a lookup. unbind can run once: it forgets target, then nulls every field.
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

public class TripVendorLogDetailsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private TripVendorLogDetailsAdapter.SimpleViewHolder target;

  @UiThread
  public TripVendorLogDetailsAdapter$SimpleViewHolder_ViewBinding(TripVendorLogDetailsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from source or the view has the wrong class. Layout mismatches therefore surface as soon as
    // the holder is built.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
    // findRequiredView returns the View without any cast, matching the View-typed field.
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
    TripVendorLogDetailsAdapter.SimpleViewHolder target = this.target;
    // Guards against a double unbind; only the first call finds a target to clear.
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
    target.deleteButton = null;
    target.infoButton = null;
    target.cancelLine = null;
    target.lineView = null;
  }
}
