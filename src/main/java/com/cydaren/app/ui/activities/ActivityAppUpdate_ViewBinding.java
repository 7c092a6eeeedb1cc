/*
 * Binds the version text, the cancel and proceed buttons and the toolbar of ActivityAppUpdate to
 * its fields by resource id, and sets them back to null in unbind. A missing id or a view of the
 * wrong type makes the lookup throw, with the field named in the message. The activity's field
 * types must match the classes given here.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class ActivityAppUpdate_ViewBinding implements Unbinder {
  private ActivityAppUpdate target;

  @UiThread
  public ActivityAppUpdate_ViewBinding(ActivityAppUpdate target) {
    // Searches from the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAppUpdate_ViewBinding(ActivityAppUpdate target, View source) {
    this.target = target;

    target.appVersionTv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'appVersionTv'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
    target.buttonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'buttonProceed'", MaterialButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAppUpdate target = this.target;
    // Clearing the target before the fields makes a repeated unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersionTv = null;
    target.buttonCancel = null;
    target.buttonProceed = null;
    target.toolbar = null;
  }
}
