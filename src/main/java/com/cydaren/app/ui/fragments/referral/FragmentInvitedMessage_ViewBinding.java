/*
 * Binds FragmentInvitedMessage's four views by id from the inflated layout into its fields, and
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

public class FragmentInvitedMessage_ViewBinding implements Unbinder {
  private FragmentInvitedMessage target;

  /**
   * The binding runs on the UI thread.
   */
  @UiThread
  public FragmentInvitedMessage_ViewBinding(FragmentInvitedMessage target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.message1Tv = Utils.findRequiredViewAsType(source, R.id.message1_tv, "field 'message1Tv'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInvitedMessage target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;
    target.message1Tv = null;
    target.buttonCancel = null;
  }
}
