/*
 * Binds FragmentShareSuccess's three view fields by id, and releases them in unbind, which can
 * succeed only once.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmentShareSuccess_ViewBinding implements Unbinder {
  private FragmentShareSuccess target;

  /**
   * Each lookup is required: a missing view, or one of another type, raises an error that names
   * the quoted field.
   */
  @UiThread
  public FragmentShareSuccess_ViewBinding(FragmentShareSuccess target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
  }

  /**
   * Clears the target first and then the three fields; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentShareSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;
    target.buttonCancel = null;
  }
}
