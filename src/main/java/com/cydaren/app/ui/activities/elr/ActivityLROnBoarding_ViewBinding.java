/*
 * Wires the onboarding activity's header, toolbar, pager, tab and button views into
 * ActivityLROnBoarding's fields and clears them on unbind. Each view is looked up by id and type
 * under a root view. unbind may be called only once.
 */
package com.cydaren.app.ui.activities.elr;

import android.view.View;
import android.widget.ImageView;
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

public class ActivityLROnBoarding_ViewBinding implements Unbinder {
  private ActivityLROnBoarding target;

  @UiThread
  public ActivityLROnBoarding_ViewBinding(ActivityLROnBoarding target) {
    // Searches the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLROnBoarding_ViewBinding(ActivityLROnBoarding target, View source) {
    this.target = target;

    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'headerLogo'", ImageView.class);
    target.headerLogoCircle = Utils.findRequiredViewAsType(source, R.id.header_logo_circle, "field 'headerLogoCircle'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    target.messageTitleCount = Utils.findRequiredViewAsType(source, R.id.message_title_count, "field 'messageTitleCount'", TextView.class);
    target.messageLeftTitle = Utils.findRequiredViewAsType(source, R.id.message_left_title, "field 'messageLeftTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // photosViewpager must be an AutoScrollViewPager and verifyButton a MaterialRippleLayout,
    // matching the activity's field types.
    target.photosViewpager = Utils.findRequiredViewAsType(source, R.id.photos_viewpager, "field 'photosViewpager'", AutoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.verify_button, "field 'verifyButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLROnBoarding target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields set in the constructor are nulled, so the activity no longer holds its views;
    // keep this list matched to the constructor.
    target.headerLogo = null;
    target.headerLogoCircle = null;
    target.messageTitle = null;
    target.messageSubTitle = null;
    target.messageTitleCount = null;
    target.messageLeftTitle = null;
    target.toolbar = null;
    target.photosViewpager = null;
    target.tabLayout = null;
    target.verifyButton = null;
  }
}
