/*
 * Connects each view field of ActivityPartyReports to the view with its id, and sets them back to
 * null on unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root view. Every lookup is required, so a missing id or a
 * view of the wrong type throws at bind time instead of leaving a null field.
 */
package com.cydaren.app.ui.activities.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public class ActivityPartyReports_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null to mark the bindings as cleared.
   */
  private ActivityPartyReports target;

  @UiThread
  public ActivityPartyReports_ViewBinding(ActivityPartyReports target) {
    // Uses the decor view so that any view in the activity's whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPartyReports_ViewBinding(ActivityPartyReports target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the view is missing or has the
    // wrong type.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.headerTitleLayout = Utils.findRequiredViewAsType(source, R.id.header_title_layout, "field 'headerTitleLayout'", LinearLayout.class);
    target.topArrow = Utils.findRequiredViewAsType(source, R.id.top_arrow, "field 'topArrow'", ImageView.class);
    target.buttonToolBar = Utils.findRequiredViewAsType(source, R.id.button_tool_bar, "field 'buttonToolBar'", MaterialRippleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ExtendedFloatingActionButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPartyReports target = this.target;
    // A second unbind throws instead of doing nothing, so a duplicate call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the target is already marked released.
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object still exists.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.headerTitleLayout = null;
    target.topArrow = null;
    target.buttonToolBar = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.fab = null;
    target.root = null;
  }
}
