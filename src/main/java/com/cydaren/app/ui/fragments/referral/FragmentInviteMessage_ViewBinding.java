/*
 * Binds FragmentInviteMessage's four views by id from the inflated layout into its fields, and
 * unbind clears them again.
 */
package com.cydaren.app.ui.fragments.referral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentInviteMessage_ViewBinding implements Unbinder {
  private FragmentInviteMessage target;

  @UiThread
  public FragmentInviteMessage_ViewBinding(FragmentInviteMessage target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type, naming the field in the
    // message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'buttonProceed'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInviteMessage target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;
    target.buttonCancel = null;
    target.buttonProceed = null;
  }
}
