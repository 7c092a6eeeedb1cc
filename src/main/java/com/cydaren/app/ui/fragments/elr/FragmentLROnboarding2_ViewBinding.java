/*
 * Binds the close button and the web view of the fragment from its layout when constructed. unbind
 * clears both and drops the target, so the fragment holds no views afterwards.
 */
package com.cydaren.app.ui.fragments.elr;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

/**
 * Binds the view fields of FragmentLROnboarding2 to its layout and clears them on unbind.
 */
public class FragmentLROnboarding2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means already unbound.
   */
  private FragmentLROnboarding2 target;

  @UiThread
  public FragmentLROnboarding2_ViewBinding(FragmentLROnboarding2 target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    // Both lookups are required, so a missing id or a wrong view type fails at bind time with the
    // field named.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLROnboarding2 target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.webView = null;
  }
}
