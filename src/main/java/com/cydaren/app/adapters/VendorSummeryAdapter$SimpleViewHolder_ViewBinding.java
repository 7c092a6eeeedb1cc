/*
 * Connects the five view fields of a VendorSummeryAdapter.SimpleViewHolder to child views of its
 * row layout, and later disconnects them. The constructor looks up each view by id in the given
 * source view and checks it against the field's type. unbind nulls those same fields and works
 * only once per binding object: it clears its own target reference, so a second call throws.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class VendorSummeryAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VendorSummeryAdapter.SimpleViewHolder target;

  @UiThread
  public VendorSummeryAdapter$SimpleViewHolder_ViewBinding(VendorSummeryAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // A required lookup stops with an error naming the field if the id is absent from source or
    // the view is of another class, so the row layout must keep all five ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.freightAmountTv = Utils.findRequiredViewAsType(source, R.id.freight_amount_tv, "field 'freightAmountTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indicatorIv = Utils.findRequiredViewAsType(source, R.id.indicator_iv, "field 'indicatorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorSummeryAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the check above rather
    // than nulling a holder that is already cleared.
    this.target = null;

    target.titleTv = null;
    target.freightAmountTv = null;
    target.detailsView = null;
    target.recyclerView = null;
    target.indicatorIv = null;
  }
}
