/*
 * Looks up each required child view of a fragment's inflated layout by resource id and stores it
 * in the matching field of the fragment, then sets those fields back to null on unbind. The
 * constructor runs on the UI thread and must finish before the fragment reads any of these fields.
 * Unbind may be called only once, and afterwards every bound field is null.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class FragmentVehicleKycDocumnets_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null marks the bindings as already
   * cleared.
   */
  private FragmentVehicleKycDocumnets target;

  @UiThread
  public FragmentVehicleKycDocumnets_ViewBinding(FragmentVehicleKycDocumnets target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so the layout must contain all eleven views.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.leftNav = Utils.findRequiredViewAsType(source, R.id.left_nav, "field 'leftNav'", ImageButton.class);
    target.rightNav = Utils.findRequiredViewAsType(source, R.id.right_nav, "field 'rightNav'", ImageButton.class);
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", FrameLayout.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.download_button, "field 'downloadButton'", MaterialRippleLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", MaterialRippleLayout.class);
    target.bottamLayout = Utils.findRequiredViewAsType(source, R.id.bottam_layout, "field 'bottamLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.removeTv = Utils.findRequiredViewAsType(source, R.id.remove_tv, "field 'removeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVehicleKycDocumnets target = this.target;
    // A second unbind call fails here rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references means the fragment no longer holds on to views from its destroyed
    // layout.
    target.titleTv = null;
    target.closeButton = null;
    target.viewpager = null;
    target.leftNav = null;
    target.rightNav = null;
    target.frameFragment = null;
    target.downloadButton = null;
    target.shareButton = null;
    target.bottamLayout = null;
    target.progressBar = null;
    target.removeTv = null;
  }
}
