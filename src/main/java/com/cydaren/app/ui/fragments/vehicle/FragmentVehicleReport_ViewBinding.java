/*
 * Butter Knife binding for FragmentVehicleReport: the constructor looks up three views in the
 * source view and writes them into the fragment's fields, and unbind nulls those fields and drops
 * the fragment reference.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Binds the view fields of FragmentVehicleReport to its layout and clears them on unbind.
 */
public class FragmentVehicleReport_ViewBinding implements Unbinder {
  private FragmentVehicleReport target;

  @UiThread
  public FragmentVehicleReport_ViewBinding(FragmentVehicleReport target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in the error.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVehicleReport target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.titleTv = null;
    target.btnSave = null;
  }
}
