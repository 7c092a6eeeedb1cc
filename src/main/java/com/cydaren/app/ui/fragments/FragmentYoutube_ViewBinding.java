/*
 * Binds the views of a FragmentYoutube layout to the target's fields by resource id, and routes
 * clicks on the player frame to target.onViewClicked through a debouncing listener. unbind
 * reverses this by nulling every bound field and detaching the click listener. The constructor
 * must be given an inflated layout that holds every id, because ButterKnife's required lookups
 * throw when a view is absent.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class FragmentYoutube_ViewBinding implements Unbinder {
  private FragmentYoutube target;

  /**
   * The frame is kept here as well as on the target so that unbind can still remove its click
   * listener after the target's fields are nulled.
   */
  private View frameFragmentView;

  @UiThread
  public FragmentYoutube_ViewBinding(final FragmentYoutube target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_fragment, "field 'frameFragment' and method 'onViewClicked'");
    target.frameFragment = Utils.castView(view, R.id.frame_fragment, "field 'frameFragment'", FrameLayout.class);
    frameFragmentView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so
    // onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.callUsB = Utils.findRequiredViewAsType(source, R.id.call_us_b, "field 'callUsB'", MaterialRippleLayout.class);
    target.supportB = Utils.findRequiredViewAsType(source, R.id.support_b, "field 'supportB'", MaterialRippleLayout.class);
    target.bottamLayout = Utils.findRequiredViewAsType(source, R.id.bottam_layout, "field 'bottamLayout'", LinearLayout.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", MaterialRippleLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'thumbnailImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentYoutube target = this.target;
    // Calling unbind a second time throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.frameFragment = null;
    target.callUsB = null;
    target.supportB = null;
    target.bottamLayout = null;
    target.clearB = null;
    target.lineView = null;
    target.thumbnailImage = null;

    // Removing the listener drops the anonymous class's reference to the final target captured in
    // the constructor.
    frameFragmentView.setOnClickListener(null);
    frameFragmentView = null;
  }
}
