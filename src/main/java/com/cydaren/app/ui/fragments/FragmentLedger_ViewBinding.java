/*
 * Puts the layout's frame_fragment container into the fragment's field on construction, and nulls
 * it in unbind so the fragment drops the view with its layout.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.cydaren.app.R;

/**
 * Binds the view fields of FragmentLedger to its layout and clears them on unbind.
 */
public class FragmentLedger_ViewBinding implements Unbinder {
  private FragmentLedger target;

  @UiThread
  public FragmentLedger_ViewBinding(FragmentLedger target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id, or with another view type, fails at
    // bind time.
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLedger target = this.target;
    // A second unbind throws rather than passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameFragment = null;
  }
}
