/*
 * Binds nine views of the profile screen into fields of an ActivityProfile, using the same
 * find-by-id-then-cast steps as the profile update binding. unbind() clears those fields and may
 * be called only once.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class ActivityProfile_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); null afterwards marks the binding as released.
   */
  private ActivityProfile target;

  @UiThread
  public ActivityProfile_ViewBinding(ActivityProfile target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProfile_ViewBinding(ActivityProfile target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here and aborts the binding.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.headerTitleLayout = Utils.findRequiredViewAsType(source, R.id.header_title_layout, "field 'headerTitleLayout'", LinearLayout.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.top_arrow, "field 'topArrow'", ImageView.class);
    // The button toolbar is expected to be a MaterialRippleLayout from the material ripple
    // library, not a plain view.
    target.buttonToolBar = Utils.findRequiredViewAsType(source, R.id.button_tool_bar, "field 'buttonToolBar'", MaterialRippleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", FrameLayout.class);
    // The root id must resolve to a RelativeLayout for this cast to succeed.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the guard above catches any repeat call.
    this.target = null;

    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.headerTitleLayout = null;
    target.topArrow = null;
    target.buttonToolBar = null;
    target.toolbar = null;
    target.frameFragment = null;
    target.root = null;
  }
}
