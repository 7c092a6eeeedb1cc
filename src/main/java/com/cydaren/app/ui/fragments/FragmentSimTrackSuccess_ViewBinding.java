/*
 * Binds FragmentSimTrackSuccess's two view fields from source and clears them on unbind. Both
 * lookups are required and type-checked, so a missing or mistyped id throws during binding.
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

public class FragmentSimTrackSuccess_ViewBinding implements Unbinder {
  private FragmentSimTrackSuccess target;

  @UiThread
  public FragmentSimTrackSuccess_ViewBinding(FragmentSimTrackSuccess target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
    target.smsText = Utils.findRequiredViewAsType(source, R.id.sms_text, "field 'smsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSimTrackSuccess target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.smsText = null;
  }
}
