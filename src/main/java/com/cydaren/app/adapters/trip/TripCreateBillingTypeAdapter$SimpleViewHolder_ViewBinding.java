/*
 * Binds the four views of a billing-type row to the fields of
 * TripCreateBillingTypeAdapter.SimpleViewHolder, and clears them again. The constructor looks up
 * each view by id inside the row view and stores it on the holder. unbind nulls the same fields,
 * and it can be called only once per binding.
 */
package com.cydaren.app.adapters.trip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class TripCreateBillingTypeAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private TripCreateBillingTypeAdapter.SimpleViewHolder target;

  @UiThread
  public TripCreateBillingTypeAdapter$SimpleViewHolder_ViewBinding(
      TripCreateBillingTypeAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the quoted field, if the id is not found in the
    // row or the view is not of the requested class.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'name1Tv'", TextView.class);
    target.extraLayout = Utils.findRequiredView(source, R.id.extra_layout, "field 'extraLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TripCreateBillingTypeAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.detailsView = null;
    target.name1Tv = null;
    target.extraLayout = null;
  }
}
