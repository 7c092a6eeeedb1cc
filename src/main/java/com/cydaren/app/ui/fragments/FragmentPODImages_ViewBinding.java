/*
 * Binds a FragmentPODImages instance to the views of an inflated layout. The constructor looks up
 * sixteen view ids under the source view and writes each into the matching field of the target.
 * unbind later sets those fields back to null. The constructor is marked for the UI thread. unbind
 * can succeed only once per binding; a second call throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class FragmentPODImages_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind uses null here to detect that the bindings were
   * already cleared.
   */
  private FragmentPODImages target;

  @UiThread
  public FragmentPODImages_ViewBinding(FragmentPODImages target, View source) {
    this.target = target;

    // Each lookup finds the id in the source view's hierarchy and casts the view to the given
    // class. If the id is absent or the view has another type, the Butter Knife helper throws and
    // quotes the field name passed here. A layout edit that drops or retypes one of these views
    // therefore fails at bind time rather than leaving a field unset.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.leftNav = Utils.findRequiredViewAsType(source, R.id.left_nav, "field 'leftNav'", ImageButton.class);
    target.rightNav = Utils.findRequiredViewAsType(source, R.id.right_nav, "field 'rightNav'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", FrameLayout.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.download_button, "field 'downloadButton'", MaterialRippleLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", MaterialRippleLayout.class);
    target.bottamLayout = Utils.findRequiredViewAsType(source, R.id.bottam_layout, "field 'bottamLayout'", LinearLayout.class);
    target.emptyAddPodButton = Utils.findRequiredViewAsType(source, R.id.empty_add_pod_button, "field 'emptyAddPodButton'", MaterialRippleLayout.class);
    target.emptyLyt = Utils.findRequiredViewAsType(source, R.id.empty_lyt, "field 'emptyLyt'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.frameFragment1 = Utils.findRequiredViewAsType(source, R.id.frame_fragment1, "field 'frameFragment1'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPODImages target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    // Nulling each view field releases the old view hierarchy while the fragment object itself may
    // live on. Fragment code that reads these fields after unbind gets null.
    target.titleTv = null;
    target.closeButton = null;
    target.recyclerView = null;
    target.viewpager = null;
    target.leftNav = null;
    target.rightNav = null;
    target.progressBar = null;
    target.frameFragment = null;
    target.downloadButton = null;
    target.shareButton = null;
    target.bottamLayout = null;
    target.emptyAddPodButton = null;
    target.emptyLyt = null;
    target.topLayout = null;
    target.deleteButton = null;
    target.frameFragment1 = null;
  }
}
