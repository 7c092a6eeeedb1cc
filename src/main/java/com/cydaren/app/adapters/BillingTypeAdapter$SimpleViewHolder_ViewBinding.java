/*
 * Binds a BillingTypeAdapter.SimpleViewHolder to its row views: the constructor fills its two
 * fields from views found by id in the source view, and unbind() clears them again. The
 * constructor must run before unbind(). Because unbind() nulls the stored target first, a second
 * call throws IllegalStateException.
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

public class BillingTypeAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private BillingTypeAdapter.SimpleViewHolder target;

  @UiThread
  public BillingTypeAdapter$SimpleViewHolder_ViewBinding(BillingTypeAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the source view has no name_tv view, or if that view is not
    // a TextView, so a layout mismatch fails here when the holder is built.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingTypeAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views after unbinding.
    target.nameTv = null;
    target.detailsView = null;
  }
}
