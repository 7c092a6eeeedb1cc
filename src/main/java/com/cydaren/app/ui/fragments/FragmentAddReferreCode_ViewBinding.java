/*
 * Copies the input field and the cancel and proceed buttons from the inflated layout into a
 * FragmentAddReferreCode, and clears them again on unbind. Each lookup is by resource id and
 * throws if the id is absent or its view has another type.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentAddReferreCode_ViewBinding implements Unbinder {
  private FragmentAddReferreCode target;

  @UiThread
  public FragmentAddReferreCode_ViewBinding(FragmentAddReferreCode target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'buttonProceed'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddReferreCode target = this.target;
    // The first unbind already cleared target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.buttonCancel = null;
    target.buttonProceed = null;
  }
}
