/*
 * Fills a BillingTypeAdapterHireCost.SimpleViewHolder's label and tap-area fields from views found
 * by id in the source view, and clears them in unbind(). The stored target is nulled on the first
 * unbind(), so a second call throws IllegalStateException instead of clearing twice.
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

public class BillingTypeAdapterHireCost$SimpleViewHolder_ViewBinding implements Unbinder {
  private BillingTypeAdapterHireCost.SimpleViewHolder target;

  @UiThread
  public BillingTypeAdapterHireCost$SimpleViewHolder_ViewBinding(BillingTypeAdapterHireCost.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // Fails at bind time with an exception if details_view is missing from the layout or is not a
    // MaterialRippleLayout.
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingTypeAdapterHireCost.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.detailsView = null;
  }
}
