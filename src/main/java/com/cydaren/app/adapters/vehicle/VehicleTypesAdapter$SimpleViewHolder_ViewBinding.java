/*
 * Finds the image, name, image container, ripple button and parent layout of a vehicle-type tile
 * by id and stores them into VehicleTypesAdapter.SimpleViewHolder. unbind clears them again and
 * throws if it is called a second time.
 */
package com.cydaren.app.adapters.vehicle;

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

public class VehicleTypesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private VehicleTypesAdapter.SimpleViewHolder target;

  /**
   * A missing view, or one of another type under source, makes findRequiredViewAsType throw with
   * the field's description when the holder is created.
   */
  @UiThread
  public VehicleTypesAdapter$SimpleViewHolder_ViewBinding(VehicleTypesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.image_button, "field 'imageButton'", MaterialRippleLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so a repeat call sees null and
    // throws.
    VehicleTypesAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameTv = null;
    target.imageLayout = null;
    target.imageButton = null;
    target.parentLayout = null;
  }
}
