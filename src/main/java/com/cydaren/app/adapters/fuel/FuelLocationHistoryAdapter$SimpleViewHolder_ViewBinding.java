/*
 * Connects a FuelLocationHistoryAdapter.SimpleViewHolder to the views of one inflated row, and
 * releases them again. The constructor looks up nine views by id inside source and stores them in
 * the holder. unbind clears those same fields and the target, so it must follow the constructor
 * and can run only once.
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

import in.cydaren.app.R;

public class FuelLocationHistoryAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private FuelLocationHistoryAdapter.SimpleViewHolder target;

  @UiThread
  public FuelLocationHistoryAdapter$SimpleViewHolder_ViewBinding(FuelLocationHistoryAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, naming the quoted field in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    target.priceVarIv = Utils.findRequiredViewAsType(source, R.id.price_var_iv, "field 'priceVarIv'", ImageView.class);
    target.priceVarTv = Utils.findRequiredViewAsType(source, R.id.price_var_tv, "field 'priceVarTv'", TextView.class);
    // Here detailsView must be a LinearLayout; any other view class under that id throws when the
    // holder is created.
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelLocationHistoryAdapter.SimpleViewHolder target = this.target;
    // Repeated unbind calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.nameTv = null;
    target.stateTv = null;
    target.costTv = null;
    target.priceVarIv = null;
    target.priceVarTv = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.headerTv = null;
  }
}
