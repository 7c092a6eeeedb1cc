/*
 * Connects the gallery activity's eight @BindView fields to views found by ID under a source view,
 * and clears them again on unbind.
 */
package com.cydaren.app.ui.activities;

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
import com.cydaren.app.ui.custom_views.ExtendedViewPager;

import in.cydaren.app.R;

public class ActivityChatGallery_ViewBinding implements Unbinder {
  private ActivityChatGallery target;

  @UiThread
  public ActivityChatGallery_ViewBinding(ActivityChatGallery target) {
    // Without an explicit source, lookups start from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityChatGallery_ViewBinding(ActivityChatGallery target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has a different class. The
    // quoted field name appears in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ExtendedViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", MaterialRippleLayout.class);
    target.confirmLayout = Utils.findRequiredViewAsType(source, R.id.confirm_layout, "field 'confirmLayout'", MaterialRippleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttonsLayout'", LinearLayout.class);
    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'headerLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityChatGallery target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.viewPager = null;
    target.indicator = null;
    target.messageTitle = null;
    target.cancelLayout = null;
    target.confirmLayout = null;
    target.toolbar = null;
    target.buttonsLayout = null;
    target.headerLogo = null;
  }
}
