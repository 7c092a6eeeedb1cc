/*
 * Binds the six view fields of a ProAdapter.SimpleViewHolder to child views of an item view, and
 * clears them again in unbind. The constructor looks up each child by resource id and writes it
 * into the holder. The string passed with each lookup names the field in the error that
 * ButterKnife raises when a view is missing or has the wrong type.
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
import com.cashfree.pg.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public class ProAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, so a second unbind call fails.
   */
  private ProAdapter.SimpleViewHolder target;

  @UiThread
  public ProAdapter$SimpleViewHolder_ViewBinding(ProAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.name_tv, "field 'nameTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.des_tv, "field 'desTv'", TextView.class);
    target.ceckBox = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.ceck_box, "field 'ceckBox'", MaterialCheckBox.class);
    target.detailsView = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProAdapter.SimpleViewHolder target = this.target;
    // Unbinding twice is a usage error, so it throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views.
    target.image = null;
    target.nameTv = null;
    target.desTv = null;
    target.ceckBox = null;
    target.detailsView = null;
    target.parentLayout = null;
  }
}
