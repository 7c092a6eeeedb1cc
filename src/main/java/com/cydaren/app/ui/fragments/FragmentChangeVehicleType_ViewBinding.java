/*
 * Connects FragmentChangeVehicleType's eight @BindView fields to views found under a given root,
 * and clears them again. The constructor looks up each ID with findRequiredViewAsType, which
 * throws an error naming the field when a view is missing or of another type, so the layout must
 * hold all eight. unbind nulls the same fields and drops its target.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public class FragmentChangeVehicleType_ViewBinding implements Unbinder {
  private FragmentChangeVehicleType target;

  @UiThread
  public FragmentChangeVehicleType_ViewBinding(FragmentChangeVehicleType target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
    target.truckLastNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_last_number_tv, "field 'truckLastNumberTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomDropDownNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangeVehicleType target = this.target;
    // target marks whether binding is live: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.truckNumberTv = null;
    target.truckLastNumberTv = null;
    target.typeTv = null;
    target.nameEt = null;
    target.progressBar = null;
    target.btnSave = null;
  }
}
