/*
 * Binds nine views of ActivityLogin onto its fields and clears them on unbind: the mobile-number
 * input, four separate single-field inputs, a progress indicator and the start button. Lookups run
 * against the decor view unless a root is given. Each lookup throws when its id is absent or the
 * view has another type.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.RotatingDotView;

import in.cydaren.app.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  private ActivityLogin target;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // The activity's content view must be in place before this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", MaterialRippleLayout.class);
    target.inputMobileNumber = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'inputMobileNumber'", EditText.class);
    // inputFirst through inputFourth are four distinct EditText fields, each bound to its own id.
    target.inputFirst = Utils.findRequiredViewAsType(source, R.id.input_first, "field 'inputFirst'", EditText.class);
    target.inputSecond = Utils.findRequiredViewAsType(source, R.id.input_second, "field 'inputSecond'", EditText.class);
    target.inputThird = Utils.findRequiredViewAsType(source, R.id.input_third, "field 'inputThird'", EditText.class);
    target.inputFourth = Utils.findRequiredViewAsType(source, R.id.input_fourth, "field 'inputFourth'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RotatingDotView.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here rather than
    // nulling a released activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.buttonBack = null;
    target.inputMobileNumber = null;
    target.inputFirst = null;
    target.inputSecond = null;
    target.inputThird = null;
    target.inputFourth = null;
    target.progressBar = null;
    target.btnGetStarted = null;
  }
}
