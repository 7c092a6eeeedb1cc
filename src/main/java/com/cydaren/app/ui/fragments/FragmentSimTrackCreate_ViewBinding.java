/*
 * Binds and releases the view fields of FragmentSimTrackCreate: the constructor looks up each
 * bound id in source and stores the view on the target, and unbind clears those fields again.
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentSimTrackCreate_ViewBinding implements Unbinder {
  private FragmentSimTrackCreate target;

  @UiThread
  public FragmentSimTrackCreate_ViewBinding(FragmentSimTrackCreate target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout that lacks one of these ids, or holds
    // a different view type there, throws while the fragment binds.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
    target.truckLastNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_last_number_tv, "field 'truckLastNumberTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSimTrackCreate target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on; any later
    // use of them sees null.
    target.titleTv = null;
    target.closeButton = null;
    target.truckNumberTv = null;
    target.truckLastNumberTv = null;
    target.typeTv = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.btnSave = null;
    target.progressBar = null;
  }
}
