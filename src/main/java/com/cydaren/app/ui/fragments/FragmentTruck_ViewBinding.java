/*
 * Binds FragmentTruck's view fields to views found by id inside a given root view, and clears them
 * again. The constructor looks up each of the eleven fields with findRequiredViewAsType, which
 * throws if a view is absent or of another type, so the layout must contain them all. unbind nulls
 * every field and may run only once per binding, because after the first call target is null and a
 * second call throws.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import in.cydaren.app.R;

public class FragmentTruck_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to mark the bindings as cleared.
   */
  private FragmentTruck target;

  @UiThread
  public FragmentTruck_ViewBinding(FragmentTruck target, View source) {
    // The target is stored before the lookups, so unbind can later reach the same fragment.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyVideoIv = Utils.findRequiredViewAsType(source, R.id.empty_video_iv, "field 'emptyVideoIv'", ImageView.class);
    target.emptyImageLyt = Utils.findRequiredViewAsType(source, R.id.empty_image_lyt, "field 'emptyImageLyt'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, com.cashfree.pg.R.id.content, "field 'content'", RippleBackground.class);
    target.emptyLayoutButton = Utils.findRequiredViewAsType(source, R.id.empty_layout_button, "field 'emptyLayoutButton'", RelativeLayout.class);
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.intro_layout, "field 'introLayout'", NestedScrollView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTruck target = this.target;
    // A repeated unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them reachable.
    target.recyclerView = null;
    target.loadMoreProgress = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.emptyLayout = null;
    target.emptyVideoIv = null;
    target.emptyImageLyt = null;
    target.content = null;
    target.emptyLayoutButton = null;
    target.introLayout = null;
    target.fab = null;
  }
}
