/*
 * Finds the name text and the ripple container of a VehicleBodyTypesAdapter row by id and assigns
 * them to the holder's fields. On unbind it nulls both fields and its own reference, so the holder
 * no longer keeps the views.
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

public class VehicleBodyTypesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VehicleBodyTypesAdapter.SimpleViewHolder target;

  @UiThread
  public VehicleBodyTypesAdapter$SimpleViewHolder_ViewBinding(
      VehicleBodyTypesAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if name_tv or details_view is absent from source or is not
    // of the requested class.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleBodyTypesAdapter.SimpleViewHolder target = this.target;
    // Once target has been cleared, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.detailsView = null;
  }
}
