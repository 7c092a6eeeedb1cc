/*
 * Fills the three bound fields of FragmentWithDrawSuccess from a view and clears them on unbind.
 * Each id is looked up as required with its expected type, so a layout missing one fails at bind
 * time.
 */
package com.cydaren.app.ui.fragments.other_khata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentWithDrawSuccess_ViewBinding implements Unbinder {
  private FragmentWithDrawSuccess target;

  @UiThread
  public FragmentWithDrawSuccess_ViewBinding(FragmentWithDrawSuccess target, View source) {
    this.target = target;

    target.smsText = Utils.findRequiredViewAsType(source, R.id.sms_text, "field 'smsText'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWithDrawSuccess target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsText = null;
    target.buttonCancel = null;
    target.titleTv = null;
  }
}
