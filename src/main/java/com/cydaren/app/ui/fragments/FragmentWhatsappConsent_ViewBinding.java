/*
 * Looks up the cancel and proceed buttons of FragmentWhatsappConsent by id and stores them in its
 * fields, throwing if either is missing or is not a MaterialButton. unbind() nulls both fields and
 * refuses a second call.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentWhatsappConsent_ViewBinding implements Unbinder {
  private FragmentWhatsappConsent target;

  @UiThread
  public FragmentWhatsappConsent_ViewBinding(FragmentWhatsappConsent target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'buttonProceed'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWhatsappConsent target = this.target;
    // target doubles as the bound flag, so a repeated unbind() ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonProceed = null;
  }
}
