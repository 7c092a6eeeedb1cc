/*
 * Connects the header row's views to the fields of ShopTransactionsAdapter.HeaderHolder and later
 * releases them. The constructor looks up each id under the given root view and casts it to the
 * field's type. unbind drops those references and may run only once per binding.
 */
package com.cydaren.app.adapters.other_khata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class ShopTransactionsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ShopTransactionsAdapter.HeaderHolder target;

  @UiThread
  public ShopTransactionsAdapter$HeaderHolder_ViewBinding(ShopTransactionsAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so every listed id must exist in the header layout.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.payButtonTv = Utils.findRequiredViewAsType(source, R.id.pay_button_tv, "field 'payButtonTv'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", MaterialRippleLayout.class);
    target.viewPdfButton = Utils.findRequiredViewAsType(source, R.id.view_pdf_button, "field 'viewPdfButton'", MaterialRippleLayout.class);
    target.title_heading = Utils.findRequiredViewAsType(source, R.id.title_heading, "field 'title_heading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTransactionsAdapter.HeaderHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
    target.payButtonTv = null;
    target.payButton = null;
    target.viewPdfButton = null;
    target.title_heading = null;
  }
}
