/*
 * Connects each @BindView field of ActivityReferralInviteIntro to its view and later releases
 * those references. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any given root. Each lookup uses findRequiredViewAsType, which
 * fails with the quoted field name if the id is absent or the view has another type. unbind nulls
 * the target and every field, and it may be called once.
 */
package com.cydaren.app.ui.activities.referral;

import android.view.View;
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
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.custom_views.AutoScrollViewPager;

import in.cydaren.app.R;

public class ActivityReferralInviteIntro_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a second unbind is detected.
   */
  private ActivityReferralInviteIntro target;

  @UiThread
  public ActivityReferralInviteIntro_ViewBinding(ActivityReferralInviteIntro target) {
    // The decor view holds the whole window, so this constructor only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityReferralInviteIntro_ViewBinding(ActivityReferralInviteIntro target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing or of the wrong
    // class.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.headerTitleLayout = Utils.findRequiredViewAsType(source, R.id.header_title_layout, "field 'headerTitleLayout'", LinearLayout.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.top_arrow, "field 'topArrow'", ImageView.class);
    target.buttonToolBarTv = Utils.findRequiredViewAsType(source, R.id.button_tool_bar_tv, "field 'buttonToolBarTv'", TextView.class);
    target.buttonToolBar = Utils.findRequiredViewAsType(source, R.id.button_tool_bar, "field 'buttonToolBar'", MaterialRippleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.photosViewpager = Utils.findRequiredViewAsType(source, R.id.photos_viewpager, "field 'photosViewpager'", AutoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityReferralInviteIntro target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding holds no link to the
    // activity afterwards.
    this.target = null;

    // Nulling each field lets the views be collected while the activity object itself is still
    // referenced.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.headerTitleLayout = null;
    target.topArrow = null;
    target.buttonToolBarTv = null;
    target.buttonToolBar = null;
    target.toolbar = null;
    target.root = null;
    target.photosViewpager = null;
    target.tabLayout = null;
  }
}
