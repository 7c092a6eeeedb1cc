/*
 * Connects ActivitySimTrackingCreate's @BindView fields to views for ButterKnife. The constructors
 * look up each id in a source view and assign it to the matching field, and unbind clears those
 * fields again. Binding runs on the UI thread once the layout is in place, and unbind may run only
 * once per binding.
 */
package com.cydaren.app.ui.activities.tracking;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class ActivitySimTrackingCreate_ViewBinding implements Unbinder {
  private ActivitySimTrackingCreate target;

  @UiThread
  public ActivitySimTrackingCreate_ViewBinding(ActivitySimTrackingCreate target) {
    // With no source view given, the window's decor view is searched, since it holds the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySimTrackingCreate_ViewBinding(ActivitySimTrackingCreate target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change surfaces at bind time.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", FrameLayout.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
    target.bottamLayout = Utils.findRequiredViewAsType(source, R.id.bottam_layout, "field 'bottamLayout'", LinearLayout.class);
    target.securityMessageTv = Utils.findRequiredViewAsType(source, R.id.security_message_tv, "field 'securityMessageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySimTrackingCreate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above and throws
    // instead of running again.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.toolbar = null;
    target.closeButton = null;
    target.frameFragment = null;
    target.btnGetStarted = null;
    target.bottamLayout = null;
    target.securityMessageTv = null;
  }
}
