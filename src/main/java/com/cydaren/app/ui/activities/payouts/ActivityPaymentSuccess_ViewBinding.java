/*
 * Connects the view fields of ActivityPaymentSuccess to views in a layout and clears them again,
 * as a ButterKnife Unbinder. The one-argument constructor uses the activity window's decor view as
 * the source. The two-argument constructor looks up each id with findRequiredViewAsType, which
 * fails if a view is missing or has the wrong type. unbind sets every field back to null and may
 * be called only once.
 */
package com.cydaren.app.ui.activities.payouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class ActivityPaymentSuccess_ViewBinding implements Unbinder {
  private ActivityPaymentSuccess target;

  @UiThread
  public ActivityPaymentSuccess_ViewBinding(ActivityPaymentSuccess target) {
    // The decor view is the root of the window, so every view of the set layout is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPaymentSuccess_ViewBinding(ActivityPaymentSuccess target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is not found or the type does not
    // match.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.headerTitleLayout = Utils.findRequiredViewAsType(source, R.id.header_title_layout, "field 'headerTitleLayout'", LinearLayout.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.top_arrow, "field 'topArrow'", ImageView.class);
    target.buttonToolBarTv = Utils.findRequiredViewAsType(source, R.id.button_tool_bar_tv, "field 'buttonToolBarTv'", TextView.class);
    target.buttonToolBar = Utils.findRequiredViewAsType(source, R.id.button_tool_bar, "field 'buttonToolBar'", MaterialRippleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    // This view is looked up with an id from another package's R class.
    target.image = Utils.findRequiredViewAsType(source, com.cashfree.pg.R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPaymentSuccess target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to the views after unbinding.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.headerTitleLayout = null;
    target.topArrow = null;
    target.buttonToolBarTv = null;
    target.buttonToolBar = null;
    target.toolbar = null;
    target.messageTv = null;
    target.topLayout = null;
    target.image = null;
  }
}
