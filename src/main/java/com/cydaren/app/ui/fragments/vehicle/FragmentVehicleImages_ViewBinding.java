/*
 * Connects a FragmentVehicleImages to the views of its layout and later disconnects it. The
 * constructor looks up each required view by id inside the source view and stores it, cast to the
 * field's type, in the matching target field. unbind then drops the target and sets each of those
 * twenty fields back to null. The constructor runs first and unbind at most once after it; a
 * second unbind throws because the target is already gone.
 */
package com.cydaren.app.ui.fragments.vehicle;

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

public class FragmentVehicleImages_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind's state check depends on this
   * field being cleared.
   */
  private FragmentVehicleImages target;

  /**
   * Must run on the UI thread. If an id is missing from source or the view there has another type,
   * the lookup throws an exception naming the field, so removing or retyping one of these ids in
   * the layout breaks binding at once.
   */
  @UiThread
  public FragmentVehicleImages_ViewBinding(FragmentVehicleImages target, View source) {
    this.target = target;

    // The quoted text is used only in that exception's message to identify the field.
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
    target.expairyInTv = Utils.findRequiredViewAsType(source, R.id.expairy_in_tv, "field 'expairyInTv'", TextView.class);
    target.expairLayout = Utils.findRequiredViewAsType(source, R.id.expair_layout, "field 'expairLayout'", LinearLayout.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.emptyMessageTv = Utils.findRequiredViewAsType(source, R.id.empty_message_tv, "field 'emptyMessageTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, per the CallSuper annotation, so these fields
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentVehicleImages target = this.target;
    // A repeated call reaches this because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call fails the check above even
    // though the fragment itself is still alive.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without keeping those
    // views reachable.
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
    target.expairyInTv = null;
    target.expairLayout = null;
    target.numberTv = null;
    target.emptyMessageTv = null;
  }
}
