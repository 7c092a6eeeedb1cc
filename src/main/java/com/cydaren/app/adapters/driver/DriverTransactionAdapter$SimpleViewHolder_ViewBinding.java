/*
 * Wires the fourteen views of a transaction row into a DriverTransactionAdapter.SimpleViewHolder
 * and releases them on unbind. Each lookup is required, so the layout inflated for that holder
 * must hold every one of these ids with a compatible type, or the holder cannot be built. unbind
 * may run only once per binding, and afterwards every bound field on the holder is null.
 */
package com.cydaren.app.adapters.driver;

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

public class DriverTransactionAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled, kept so unbind can null them; cleared on the first
   * unbind.
   */
  private DriverTransactionAdapter.SimpleViewHolder target;

  @UiThread
  public DriverTransactionAdapter$SimpleViewHolder_ViewBinding(DriverTransactionAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Lookups are independent of one another, so their order does not matter; any failing id
    // aborts construction with an exception.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.minusAmount = Utils.findRequiredViewAsType(source, R.id.minus_amount, "field 'minusAmount'", TextView.class);
    target.minusFromATripTv = Utils.findRequiredViewAsType(source, R.id.minus_from_a_trip_tv, "field 'minusFromATripTv'", TextView.class);
    target.minusLayout = Utils.findRequiredViewAsType(source, R.id.minus_layout, "field 'minusLayout'", LinearLayout.class);
    target.plusAmount = Utils.findRequiredViewAsType(source, R.id.plus_amount, "field 'plusAmount'", TextView.class);
    target.plusFromATripTv = Utils.findRequiredViewAsType(source, R.id.plus_from_a_trip_tv, "field 'plusFromATripTv'", TextView.class);
    target.plusLayout = Utils.findRequiredViewAsType(source, R.id.plus_layout, "field 'plusLayout'", LinearLayout.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    // lineView and dotIv are typed as plain View, so findRequiredView is used and no cast check is
    // made.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.doneIv = Utils.findRequiredViewAsType(source, R.id.done_iv, "field 'doneIv'", ImageView.class);
    target.dotIv = Utils.findRequiredView(source, R.id.dot_iv, "field 'dotIv'");
    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverTransactionAdapter.SimpleViewHolder target = this.target;
    // Nulling target first makes a repeated unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so the layout's views are no longer
    // referenced through the holder.
    target.nameTv = null;
    target.dateTv = null;
    target.minusAmount = null;
    target.minusFromATripTv = null;
    target.minusLayout = null;
    target.plusAmount = null;
    target.plusFromATripTv = null;
    target.plusLayout = null;
    target.detailsView = null;
    target.parentLayout = null;
    target.lineView = null;
    target.doneIv = null;
    target.dotIv = null;
    target.truckNumberTv = null;
  }
}
