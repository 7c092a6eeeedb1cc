/*
 * Binds the two buttons and two text views of FragmentVehicleCreateSuccess by id. The lookup
 * throws if any view is missing or has another type. unbind nulls the four fields and the target,
 * and a second call throws.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentVehicleCreateSuccess_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and this is what blocks a second unbind.
   */
  private FragmentVehicleCreateSuccess target;

  @UiThread
  public FragmentVehicleCreateSuccess_ViewBinding(FragmentVehicleCreateSuccess target,
      View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'buttonProceed'", MaterialButton.class);
    target.smsText = Utils.findRequiredViewAsType(source, R.id.sms_text, "field 'smsText'", TextView.class);
    target.successMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'successMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVehicleCreateSuccess target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonProceed = null;
    target.smsText = null;
    target.successMessage = null;
  }
}
