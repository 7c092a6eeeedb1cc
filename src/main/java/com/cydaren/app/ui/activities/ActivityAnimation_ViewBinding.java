/*
 * Looks up the toolbar, GIF view and title text of ActivityAnimation by resource id and stores
 * them in its fields, then clears them in unbind. Each lookup throws, naming the field, if the id
 * is missing or the view type differs. unbind throws if called a second time.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityAnimation_ViewBinding implements Unbinder {
  private ActivityAnimation target;

  @UiThread
  public ActivityAnimation_ViewBinding(ActivityAnimation target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAnimation_ViewBinding(ActivityAnimation target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewGif = Utils.findRequiredViewAsType(source, R.id.viewGif, "field 'viewGif'", GifImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAnimation target = this.target;
    // A null target means unbind already ran, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewGif = null;
    target.titleTv = null;
  }
}
