/*
 * Copies the message text, the save button and the image view from the layout into the fragment's
 * fields when constructed. unbind clears the three fields and the target, so the fragment holds no
 * views after its own view is gone.
 */
package com.cydaren.app.ui.fragments.referral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Binds the view fields of FragmentReferralIntro to its layout and clears them on unbind.
 */
public class FragmentReferralIntro_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards, which unbind uses to detect a
   * repeat.
   */
  private FragmentReferralIntro target;

  @UiThread
  public FragmentReferralIntro_ViewBinding(FragmentReferralIntro target, View source) {
    this.target = target;

    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    // The image id comes from a library's R class, so the layout must contain a view with that id
    // for this required lookup to succeed.
    target.image = Utils.findRequiredViewAsType(source, com.cashfree.pg.R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentReferralIntro target = this.target;
    // Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.btnSave = null;
    target.image = null;
  }
}
