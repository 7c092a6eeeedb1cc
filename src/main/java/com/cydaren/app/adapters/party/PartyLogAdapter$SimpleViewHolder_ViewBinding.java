/*
 * Fills a SimpleViewHolder's fields with the views of one log entry row, looked up by id in the
 * inflated row layout. These are the name, date and truck labels, the payment and revenue amounts
 * with their paid tags and containers, the clickable details area, and a few decorative views.
 * unbind() nulls the same set and throws if it is called twice.
 */
package com.cydaren.app.adapters.party;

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

public class PartyLogAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PartyLogAdapter.SimpleViewHolder target;

  @UiThread
  public PartyLogAdapter$SimpleViewHolder_ViewBinding(PartyLogAdapter.SimpleViewHolder target,
      View source) {
    // Storing the holder lets unbind() clear exactly the fields set below.
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.paymentPaidTag = Utils.findRequiredViewAsType(source, R.id.payment_paid_tag, "field 'paymentPaidTag'", TextView.class);
    target.paymnetAmount = Utils.findRequiredViewAsType(source, R.id.paymnet_amount, "field 'paymnetAmount'", TextView.class);
    target.minusLayout = Utils.findRequiredViewAsType(source, R.id.minus_layout, "field 'minusLayout'", LinearLayout.class);
    target.revenuePaidTag = Utils.findRequiredViewAsType(source, R.id.revenue_paid_tag, "field 'revenuePaidTag'", TextView.class);
    target.revenueAmount = Utils.findRequiredViewAsType(source, R.id.revenue_amount, "field 'revenueAmount'", TextView.class);
    target.plusLayout = Utils.findRequiredViewAsType(source, R.id.plus_layout, "field 'plusLayout'", LinearLayout.class);
    // detailsView is typed as MaterialRippleLayout; the adapter installs the row's click listener
    // on it.
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView and dotIv are fetched with findRequiredView, which does no class check. Any view
    // type at these ids is therefore accepted, matching their plain View field types.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
    target.doneIv = Utils.findRequiredViewAsType(source, R.id.done_iv, "field 'doneIv'", ImageView.class);
    target.dotIv = Utils.findRequiredView(source, R.id.dot_iv, "field 'dotIv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyLogAdapter.SimpleViewHolder target = this.target;
    // The target is read and cleared before its fields are nulled, so a second unbind() stops at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any view of its row.
    target.nameTv = null;
    target.dateTv = null;
    target.paymentPaidTag = null;
    target.paymnetAmount = null;
    target.minusLayout = null;
    target.revenuePaidTag = null;
    target.revenueAmount = null;
    target.plusLayout = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.truckNumberTv = null;
    target.doneIv = null;
    target.dotIv = null;
  }
}
