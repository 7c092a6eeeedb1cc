/*
 * Connects FragmentPartyLedger's view fields to the views of its inflated layout, and later
 * releases them. The constructor looks up sixteen views by id inside the given root and stores
 * each one in the matching field of the target. unbind clears all of them again. The constructor
 * must run once the layout exists and before the fragment reads any of these fields. unbind works
 * only once per binding.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import in.cydaren.app.R;

public class FragmentPartyLedger_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private FragmentPartyLedger target;

  /**
   * Each lookup searches source and its descendants for the id and casts the view to the given
   * class. If a view is missing or has another type, the lookup throws and puts the quoted field
   * name in the message. A layout that drops or retypes one of these ids therefore fails here, not
   * later with a null field. Must be called on the main thread.
   */
  @UiThread
  public FragmentPartyLedger_ViewBinding(FragmentPartyLedger target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptySubText = Utils.findRequiredViewAsType(source, R.id.empty_sub_text, "field 'emptySubText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.emptyStartLayout = Utils.findRequiredViewAsType(source, R.id.empty_start_layout, "field 'emptyStartLayout'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyVideoIv = Utils.findRequiredViewAsType(source, R.id.empty_video_iv, "field 'emptyVideoIv'", ImageView.class);
    target.emptyImageLyt = Utils.findRequiredViewAsType(source, R.id.empty_image_lyt, "field 'emptyImageLyt'", LinearLayout.class);
    // The content field is typed as a RippleBackground, so the view with the content id in the
    // layout must be that ripple view and not a plain container.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RippleBackground.class);
    target.emptyLayoutButton = Utils.findRequiredViewAsType(source, R.id.empty_layout_button, "field 'emptyLayoutButton'", RelativeLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.fabRequestMoney = Utils.findRequiredViewAsType(source, R.id.fab_request_money, "field 'fabRequestMoney'", ExtendedFloatingActionButton.class);
    target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", FloatingActionButton.class);
  }

  /**
   * Clears the target reference before the fields, so a second call throws instead of running
   * again. Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentPartyLedger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the discarded view tree be collected while the fragment object
    // lives on. Code that reads these fields afterwards sees null.
    target.recyclerView = null;
    target.loadMoreProgress = null;
    target.emptyIv = null;
    target.emptyText = null;
    target.emptySubText = null;
    target.emptyLayout = null;
    target.emptyStartLayout = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.emptyVideoIv = null;
    target.emptyImageLyt = null;
    target.content = null;
    target.emptyLayoutButton = null;
    target.fab = null;
    target.fabRequestMoney = null;
    target.fabTop = null;
  }
}
