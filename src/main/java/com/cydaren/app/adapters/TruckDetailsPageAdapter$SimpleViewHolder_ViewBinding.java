/*
 * Connects the views of a TruckDetailsPageAdapter.SimpleViewHolder row to the holder's fields, and
 * later releases them. The constructor looks up five views by id inside the source view. It stores
 * each one, cast to its field's type, on the holder. unbind clears the same five fields and drops
 * the holder reference, so it can succeed only once per binding.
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

public class TruckDetailsPageAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private TruckDetailsPageAdapter.SimpleViewHolder target;

  @UiThread
  public TruckDetailsPageAdapter$SimpleViewHolder_ViewBinding(
      TruckDetailsPageAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, and the message names the quoted field. The inflated layout therefore needs all five
    // ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.freightAmountTv = Utils.findRequiredViewAsType(source, R.id.freight_amount_tv, "field 'freightAmountTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indicatorIv = Utils.findRequiredViewAsType(source, R.id.indicator_iv, "field 'indicatorIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckDetailsPageAdapter.SimpleViewHolder target = this.target;
    // A second unbind call finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.freightAmountTv = null;
    target.detailsView = null;
    target.recyclerView = null;
    target.indicatorIv = null;
  }
}
