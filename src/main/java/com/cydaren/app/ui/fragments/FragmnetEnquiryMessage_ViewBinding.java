/*
 * Writes the cancel button and the SMS text view of a FragmnetEnquiryMessage from a root view into
 * its fields, and sets them back to null on unbind. A missing or wrongly typed view makes
 * construction throw, and a second unbind throws because target is already null.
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

public class FragmnetEnquiryMessage_ViewBinding implements Unbinder {
  private FragmnetEnquiryMessage target;

  @UiThread
  public FragmnetEnquiryMessage_ViewBinding(FragmnetEnquiryMessage target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
    target.smsText = Utils.findRequiredViewAsType(source, R.id.sms_text, "field 'smsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmnetEnquiryMessage target = this.target;
    // Guards against unbinding the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.smsText = null;
  }
}
