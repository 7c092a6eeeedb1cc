/*
 * Connects the transaction row's views to the fields of ShopTransactionsAdapter.SimpleViewHolder
 * and releases them again. The constructor resolves twelve ids under the row's root view into the
 * holder's fields, casting each one where the field has a widget type. unbind sets target to null
 * and then nulls each field, so the holder no longer refers to the row's views.
 */
package com.cydaren.app.adapters.other_khata;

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

public class ShopTransactionsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ShopTransactionsAdapter.SimpleViewHolder target;

  @UiThread
  public ShopTransactionsAdapter$SimpleViewHolder_ViewBinding(
      ShopTransactionsAdapter.SimpleViewHolder target, View source) {
    // The target is kept so that unbind can later null the same fields.
    this.target = target;

    // The string passed with each id names the field in the error raised when the view cannot be
    // found or cast.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.purchaseAmount = Utils.findRequiredViewAsType(source, R.id.purchase_amount, "field 'purchaseAmount'", TextView.class);
    target.purchaseLayout = Utils.findRequiredViewAsType(source, R.id.purchase_layout, "field 'purchaseLayout'", LinearLayout.class);
    target.paymentAmount = Utils.findRequiredViewAsType(source, R.id.payment_amount, "field 'paymentAmount'", TextView.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView and dotIv are plain View fields, so they are looked up without a type cast. They
    // still fail when the id is missing.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.doneIv = Utils.findRequiredViewAsType(source, R.id.done_iv, "field 'doneIv'", ImageView.class);
    target.typeLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_type_label, "field 'typeLabelTv'", TextView.class);
    target.dotIv = Utils.findRequiredView(source, R.id.dot_iv, "field 'dotIv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTransactionsAdapter.SimpleViewHolder target = this.target;
    // Guards against a second unbind, since the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.dateTv = null;
    target.purchaseAmount = null;
    target.purchaseLayout = null;
    target.paymentAmount = null;
    target.paymentLayout = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.doneIv = null;
    target.typeLabelTv = null;
    target.dotIv = null;
  }
}
