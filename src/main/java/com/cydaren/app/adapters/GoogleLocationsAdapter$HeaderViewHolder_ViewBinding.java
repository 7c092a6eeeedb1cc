/*
 * Connects a GoogleLocationsAdapter.HeaderViewHolder to its single name text view, found by id in
 * source, and unbind clears that field. The target reference is dropped on unbind, so a second
 * unbind call throws IllegalStateException.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class GoogleLocationsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private GoogleLocationsAdapter.HeaderViewHolder target;

  @UiThread
  public GoogleLocationsAdapter$HeaderViewHolder_ViewBinding(GoogleLocationsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleLocationsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
