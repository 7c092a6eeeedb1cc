/*
 * Fills the view fields of FragmentDisplayImages by looking up each id under the given view tree
 * and checking its type, and clears them again on unbind. The constructor does all lookups at
 * once, and unbind nulls every field along with the held target.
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

public class FragmentDisplayImages_ViewBinding implements Unbinder {
  private FragmentDisplayImages target;

  @UiThread
  public FragmentDisplayImages_ViewBinding(FragmentDisplayImages target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDisplayImages target = this.target;
    // Clearing target right after the check makes unbind one-shot: a second call sees null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound view field of the fragment is null, so nothing that reads those
    // fields may run afterwards.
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
  }
}
