/*
 * Assigns the name text and ripple container of a VehicleCountSelectAdapter row to the holder's
 * fields by id. On unbind it clears both fields and the stored holder, so the views are released
 * once the row is discarded.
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

public class VehicleCountSelectAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VehicleCountSelectAdapter.SimpleViewHolder target;

  @UiThread
  public VehicleCountSelectAdapter$SimpleViewHolder_ViewBinding(
      VehicleCountSelectAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view cannot be cast to the
    // requested class. The error message carries the quoted field name.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleCountSelectAdapter.SimpleViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.detailsView = null;
  }
}
