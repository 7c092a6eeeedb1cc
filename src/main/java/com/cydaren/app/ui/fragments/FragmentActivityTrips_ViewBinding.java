/*
 * Binds the trips fragment's list, refresh, progress, empty-state, intro and floating button views
 * from a root view into its fields, then clears them. The constructor looks up each id under
 * source and assigns it with a checked type, and unbind nulls every field it set. One construction
 * must be followed by at most one unbind, since the fragment reference is kept only until that
 * call.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import in.cydaren.app.R;

public class FragmentActivityTrips_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to detect a repeated call.
   */
  private FragmentActivityTrips target;

  @UiThread
  public FragmentActivityTrips_ViewBinding(FragmentActivityTrips target, View source) {
    this.target = target;

    // Lookups fail with an exception naming the quoted field if an id is absent from source or
    // holds a view of another class, so all sixteen views must exist in the layout before this
    // runs.
    target.createFirstTripBtn = Utils.findRequiredViewAsType(source, R.id.btn_create_first_trip, "field 'createFirstTripBtn'", MaterialButton.class);
    target.emptyLayoutFullscreen = Utils.findRequiredViewAsType(source, R.id.empty_layout_fullscreen, "field 'emptyLayoutFullscreen'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyVideoIv = Utils.findRequiredViewAsType(source, R.id.empty_video_iv, "field 'emptyVideoIv'", ImageView.class);
    target.emptyImageLyt = Utils.findRequiredViewAsType(source, R.id.empty_image_lyt, "field 'emptyImageLyt'", LinearLayout.class);
    // This id comes from another package's R class, not the app's own, and whatever view carries
    // it in the inflated layout must be a RippleBackground for the type check to pass.
    target.content = Utils.findRequiredViewAsType(source, com.cashfree.pg.R.id.content, "field 'content'", RippleBackground.class);
    // fab and fabTop are checked against different classes, the extended and the plain floating
    // button, so the layout must use exactly those widgets.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", FloatingActionButton.class);
    target.emptyLayoutButton = Utils.findRequiredViewAsType(source, R.id.empty_layout_button, "field 'emptyLayoutButton'", RelativeLayout.class);
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.intro_layout, "field 'introLayout'", NestedScrollView.class);
    target.emptyResultLayout = Utils.findRequiredViewAsType(source, R.id.empty_result_layout, "field 'emptyResultLayout'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  /**
   * Throws if the bindings were already cleared, since target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentActivityTrips target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even a failure part way through leaves this binding
    // marked as unbound.
    this.target = null;

    // Dropping each view reference lets the old view tree be freed while the fragment instance is
    // kept; the fields read null afterwards.
    target.createFirstTripBtn = null;
    target.emptyLayoutFullscreen = null;
    target.recyclerView = null;
    target.loadMoreProgress = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.emptyLayout = null;
    target.emptyVideoIv = null;
    target.emptyImageLyt = null;
    target.content = null;
    target.fab = null;
    target.fabTop = null;
    target.emptyLayoutButton = null;
    target.introLayout = null;
    target.emptyResultLayout = null;
    target.root = null;
  }
}
