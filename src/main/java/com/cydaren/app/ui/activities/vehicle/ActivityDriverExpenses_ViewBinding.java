/*
 * Looks up eighteen views of an ActivityDriverExpenses screen by id and stores each one in the
 * matching field of the activity. On unbind it sets the same eighteen fields back to null. All
 * lookups happen at once, during construction. Unbind may run only once, because a second call
 * throws. Between the two, the activity can use its fields freely; after unbind each of them is
 * null.
 */
package com.cydaren.app.ui.activities.vehicle;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * Binds the view fields of ActivityDriverExpenses to its layout and clears them on unbind.
 */
public class ActivityDriverExpenses_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
   * the bindings as cleared.
   */
  private ActivityDriverExpenses target;

  /**
   * Searches the activity's window decor view, so the activity's layout must already be set as its
   * content when this runs; otherwise the first required lookup fails.
   */
  @UiThread
  public ActivityDriverExpenses_ViewBinding(ActivityDriverExpenses target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the source hierarchy for the id and casts the view to the given class. A
   * missing view or a wrong type throws, naming the field in the message, and binding stops at
   * that point.
   */
  @UiThread
  public ActivityDriverExpenses_ViewBinding(ActivityDriverExpenses target, View source) {
    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.truckNumber1 = Utils.findRequiredViewAsType(source, R.id.truck_number_1, "field 'truckNumber1'", TextView.class);
    target.truckNumber2 = Utils.findRequiredViewAsType(source, R.id.truck_number_2, "field 'truckNumber2'", TextView.class);
    target.headerTruckBodyTv = Utils.findRequiredViewAsType(source, R.id.header_truck_body_tv, "field 'headerTruckBodyTv'", TextView.class);
    target.headerTruckBodyLayout = Utils.findRequiredViewAsType(source, R.id.header_truck_body_layout, "field 'headerTruckBodyLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Two progress bars are bound, progress_bar here and load_more_progress at the end, each to
    // its own field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
  }

  /**
   * Subclasses that override this must call it, since it is what clears these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityDriverExpenses target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    // From here on each view field of the activity is null, so any later use of one raises a
    // NullPointerException.
    target.appbar = null;
    target.messageTitle = null;
    target.truckNumber1 = null;
    target.truckNumber2 = null;
    target.headerTruckBodyTv = null;
    target.headerTruckBodyLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.emptyIv = null;
    target.emptyTv = null;
    target.infoTv = null;
    target.infoLayout = null;
    target.emptyLayout = null;
    target.fab = null;
    target.swipeRefreshLayout = null;
    target.root = null;
    target.loadMoreProgress = null;
  }
}
