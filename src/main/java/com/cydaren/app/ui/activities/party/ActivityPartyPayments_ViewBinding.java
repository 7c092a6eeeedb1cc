/*
 * Looks up thirteen views of the party payments screen by id under a given root view and stores
 * each one into the matching field of an ActivityPartyPayments instance. unbind later sets those
 * same fields back to null. Every lookup is a required one, so the binding can only be built after
 * the activity's layout is in place. unbind may run only once per binding.
 */
package com.cydaren.app.ui.activities.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public class ActivityPartyPayments_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ActivityPartyPayments target;

  /**
   * Uses the window's decor view as the search root, so the whole activity hierarchy is searched;
   * the content view must already be set.
   */
  @UiThread
  public ActivityPartyPayments_ViewBinding(ActivityPartyPayments target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; the string passed with each lookup names the field in the
   * error raised when that id is missing or holds another view type.
   */
  @UiThread
  public ActivityPartyPayments_ViewBinding(ActivityPartyPayments target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyLogHeadTv = Utils.findRequiredViewAsType(source, R.id.empty_log_head_tv, "field 'emptyLogHeadTv'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.fabAddPaymnet = Utils.findRequiredViewAsType(source, R.id.fab_add_paymnet, "field 'fabAddPaymnet'", ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPartyPayments target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity even though the views are nulled
    // afterwards.
    this.target = null;

    // Nulling the view fields lets the views be released while the activity object itself is still
    // referenced elsewhere.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.root = null;
    target.emptyIv = null;
    target.emptyLogHeadTv = null;
    target.emptyTv = null;
    target.emptyLayout = null;
    target.loadMoreProgress = null;
    target.swipeRefreshLayout = null;
    target.fabAddPaymnet = null;
  }
}
