/*
 * Binds seven views of ActivityInappReview's layout onto its fields for ButterKnife and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any root it is given. Each lookup throws when the id is absent or the
 * view has another type, so the layout must contain every id listed here.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class ActivityInappReview_ViewBinding implements Unbinder {
  private ActivityInappReview target;

  @UiThread
  public ActivityInappReview_ViewBinding(ActivityInappReview target) {
    // Delegates with the window's decor view, so the activity's content view must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInappReview_ViewBinding(ActivityInappReview target, View source) {
    this.target = target;

    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'headerLogo'", ImageView.class);
    target.headerLogoCircle = Utils.findRequiredViewAsType(source, R.id.header_logo_circle, "field 'headerLogoCircle'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    target.messageTitleCount = Utils.findRequiredViewAsType(source, R.id.message_title_count, "field 'messageTitleCount'", TextView.class);
    target.messageLeftTitle = Utils.findRequiredViewAsType(source, R.id.message_left_title, "field 'messageLeftTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityInappReview target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLogo = null;
    target.headerLogoCircle = null;
    target.messageTitle = null;
    target.messageSubTitle = null;
    target.messageTitleCount = null;
    target.messageLeftTitle = null;
    target.toolbar = null;
  }
}
