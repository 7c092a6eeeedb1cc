/*
 * Binds and releases the two views of a RiskTypeAdapter row holder: the constructor looks up
 * name_tv and details_view in the inflated row and assigns them to the holder's fields, and unbind
 * nulls them again.
 */
package com.cydaren.app.adapters.elr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class RiskTypeAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private RiskTypeAdapter.SimpleViewHolder target;

  @UiThread
  public RiskTypeAdapter$SimpleViewHolder_ViewBinding(RiskTypeAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskTypeAdapter.SimpleViewHolder target = this.target;
    // unbind may run once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.detailsView = null;
  }
}
