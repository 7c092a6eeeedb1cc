/*
 * Connects VehicleTypesAdapter.SimpleViewHolder's nameTv and detailsView to views in its row,
 * failing at construction if either id is missing or has the wrong class. unbind() nulls both
 * fields and the stored target, so it may run only once; a second call throws
 * IllegalStateException.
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

public class VehicleTypesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VehicleTypesAdapter.SimpleViewHolder target;

  @UiThread
  public VehicleTypesAdapter$SimpleViewHolder_ViewBinding(VehicleTypesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleTypesAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.detailsView = null;
  }
}
