/*
 * Connects a FuelLocationAdapter.SimpleViewHolder to the views of one inflated row, and later
 * releases them. The constructor is reached through ButterKnife.bind in the holder's constructor.
 * It looks up each view by id inside source and stores it in the holder's package-visible field.
 * unbind reverses this by clearing every field. The two calls must come in that order, and unbind
 * works once per binding.
 */
package com.cydaren.app.adapters.fuel;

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

public class FuelLocationAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FuelLocationAdapter.SimpleViewHolder target;

  @UiThread
  public FuelLocationAdapter$SimpleViewHolder_ViewBinding(FuelLocationAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source. It throws if the id is absent or the view has a
    // different class, and the message names the quoted field. A layout missing any of these ids
    // therefore fails when the holder is created, not later at bind time.
    target.favIv = Utils.findRequiredViewAsType(source, R.id.fav_iv, "field 'favIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.priceVarIv = Utils.findRequiredViewAsType(source, R.id.price_var_iv, "field 'priceVarIv'", ImageView.class);
    target.priceVarTv = Utils.findRequiredViewAsType(source, R.id.price_var_tv, "field 'priceVarTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView is typed as plain View, so the untyped lookup is used and no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
    target.favButton = Utils.findRequiredViewAsType(source, R.id.fav_button, "field 'favButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelLocationAdapter.SimpleViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row views be collected even while the holder object is
    // still reachable.
    target.favIv = null;
    target.nameTv = null;
    target.costTv = null;
    target.stateTv = null;
    target.priceVarIv = null;
    target.priceVarTv = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.headerTv = null;
    target.favButton = null;
  }
}
