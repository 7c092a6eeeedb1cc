/*
 * Looks up a payment mode row's name text and ripple container by id and stores them in the
 * holder. Unbind, allowed once, sets both back to null.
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

public class PaymentModeAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private PaymentModeAdapter.SimpleViewHolder target;

  @UiThread
  public PaymentModeAdapter$SimpleViewHolder_ViewBinding(PaymentModeAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from source or the view has another
    // type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentModeAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.detailsView = null;
  }
}
