/*
 * Binds the title, toolbar and list of ActivityLanguageSelect onto its fields and nulls them on
 * unbind. Each lookup throws if the id is missing or the view is of another type.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

public class ActivityLanguageSelect_ViewBinding implements Unbinder {
  private ActivityLanguageSelect target;

  @UiThread
  public ActivityLanguageSelect_ViewBinding(ActivityLanguageSelect target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLanguageSelect_ViewBinding(ActivityLanguageSelect target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLanguageSelect target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
