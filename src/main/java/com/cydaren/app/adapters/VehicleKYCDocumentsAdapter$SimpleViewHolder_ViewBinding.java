/*
 * Binds the six views of a VehicleKYCDocumentsAdapter row to the holder's fields by id: a done
 * icon, its layout, the number, name and status texts, and a ripple container. It clears them all
 * again on unbind. The holder reference is kept only from construction until the first unbind.
 */
package com.cydaren.app.adapters;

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

public class VehicleKYCDocumentsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VehicleKYCDocumentsAdapter.SimpleViewHolder target;

  @UiThread
  public VehicleKYCDocumentsAdapter$SimpleViewHolder_ViewBinding(
      VehicleKYCDocumentsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent from source or the view is not of the requested
    // class. The row layout must therefore contain all six ids.
    target.doneIv = Utils.findRequiredViewAsType(source, R.id.done_iv, "field 'doneIv'", ImageView.class);
    target.doneLyt = Utils.findRequiredViewAsType(source, R.id.done_lyt, "field 'doneLyt'", LinearLayout.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleKYCDocumentsAdapter.SimpleViewHolder target = this.target;
    // Because the first unbind nulls target, calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneIv = null;
    target.doneLyt = null;
    target.numberTv = null;
    target.nameTv = null;
    target.statusTv = null;
    target.detailsView = null;
  }
}
