/*
 * Binds ten views of ActivityMaintenance onto its fields, from the header images and texts to the
 * toolbar and the GifImageView, and nulls them again on unbind. Every lookup throws if the id is
 * missing or the view has another type. The layout the activity shows must therefore hold all ten
 * ids.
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

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the bound activity until unbind, which uses its null state to detect a second call.
 */
public class ActivityMaintenance_ViewBinding implements Unbinder {
  private ActivityMaintenance target;

  @UiThread
  public ActivityMaintenance_ViewBinding(ActivityMaintenance target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMaintenance_ViewBinding(ActivityMaintenance target, View source) {
    this.target = target;

    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'headerLogo'", ImageView.class);
    target.headerLogoCircle = Utils.findRequiredViewAsType(source, R.id.header_logo_circle, "field 'headerLogoCircle'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    // headerTitleLayout and topArrow are bound here even though ActivityMaintenance does not use
    // them itself. Removing their ids from the layout still makes the bind fail.
    target.headerTitleLayout = Utils.findRequiredViewAsType(source, R.id.header_title_layout, "field 'headerTitleLayout'", LinearLayout.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.top_arrow, "field 'topArrow'", ImageView.class);
    target.messageTitleCount = Utils.findRequiredViewAsType(source, R.id.message_title_count, "field 'messageTitleCount'", TextView.class);
    target.messageLeftTitle = Utils.findRequiredViewAsType(source, R.id.message_left_title, "field 'messageLeftTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewGif = Utils.findRequiredViewAsType(source, R.id.viewGif, "field 'viewGif'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMaintenance target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind.
    target.headerLogo = null;
    target.headerLogoCircle = null;
    target.messageTitle = null;
    target.messageSubTitle = null;
    target.headerTitleLayout = null;
    target.topArrow = null;
    target.messageTitleCount = null;
    target.messageLeftTitle = null;
    target.toolbar = null;
    target.viewGif = null;
  }
}
