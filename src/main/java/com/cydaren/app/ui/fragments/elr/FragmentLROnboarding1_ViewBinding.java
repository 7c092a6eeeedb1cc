/*
 * Binds FragmentLROnboarding1's close button and video frame from its inflated view, and clears
 * both fields again on unbind.
 */
package com.cydaren.app.ui.fragments.elr;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class FragmentLROnboarding1_ViewBinding implements Unbinder {
  private FragmentLROnboarding1 target;

  @UiThread
  public FragmentLROnboarding1_ViewBinding(FragmentLROnboarding1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLROnboarding1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice.
    this.target = null;

    target.closeButton = null;
    target.frameFragment = null;
  }
}
