/*
 * Copies seven views out of the header row layout into the matching fields of a
 * DriverTransactionAdapter.HeaderHolder, and clears them again on unbind. The constructor does the
 * lookups one after another; any id that is missing or has the wrong view class makes construction
 * fail, so the holder is never left partly bound.
 */
package com.cydaren.app.adapters.driver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class DriverTransactionAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; set to null once unbind has run.
   */
  private DriverTransactionAdapter.HeaderHolder target;

  @UiThread
  public DriverTransactionAdapter$HeaderHolder_ViewBinding(DriverTransactionAdapter.HeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view cannot be cast to
    // the class given, and the quoted field name goes into that error message.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.buttonSettle = Utils.findRequiredViewAsType(source, R.id.button_settle, "field 'buttonSettle'", MaterialRippleLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.payButtonTv = Utils.findRequiredViewAsType(source, R.id.pay_button_tv, "field 'payButtonTv'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", MaterialRippleLayout.class);
    target.viewPdfButton = Utils.findRequiredViewAsType(source, R.id.view_pdf_button, "field 'viewPdfButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverTransactionAdapter.HeaderHolder target = this.target;
    // A second unbind call on the same binding fails here instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.messageTv = null;
    target.buttonSettle = null;
    target.topLayout = null;
    target.payButtonTv = null;
    target.payButton = null;
    target.viewPdfButton = null;
  }
}
