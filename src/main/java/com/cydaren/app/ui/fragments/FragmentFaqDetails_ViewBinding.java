/*
 * Fills FragmentFaqDetails's three view fields from the inflated layout when ButterKnife binds it,
 * and sets them back to null in unbind. Each lookup is required: a missing id or a view of the
 * wrong type throws, and the message names the field.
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

public class FragmentFaqDetails_ViewBinding implements Unbinder {
  private FragmentFaqDetails target;

  @UiThread
  public FragmentFaqDetails_ViewBinding(FragmentFaqDetails target, View source) {
    this.target = target;

    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.headingTv = Utils.findRequiredViewAsType(source, R.id.heading_tv, "field 'headingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFaqDetails target = this.target;
    // Because target is cleared before the fields are, unbind works only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTv = null;
    target.btnSave = null;
    target.headingTv = null;
  }
}
