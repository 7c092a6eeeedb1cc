/*
 * Connects each view field of ActivityTripExpenseSelect to its view by id, and unbind clears them
 * again.
 */
package com.cydaren.app.ui.activities.trip;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class ActivityTripExpenseSelect_ViewBinding implements Unbinder {
  private ActivityTripExpenseSelect target;

  @UiThread
  public ActivityTripExpenseSelect_ViewBinding(ActivityTripExpenseSelect target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTripExpenseSelect_ViewBinding(ActivityTripExpenseSelect target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has a different type.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear_button, "field 'clearButton'", MaterialRippleLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.locationProgress = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'locationProgress'", ProgressBar.class);
    target.addButtonTv = Utils.findRequiredViewAsType(source, R.id.add_button_tv, "field 'addButtonTv'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", MaterialRippleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabToAddReason = Utils.findRequiredViewAsType(source, R.id.tab_to_add_reason, "field 'tabToAddReason'", TextView.class);
    target.emptyAddButtonTv = Utils.findRequiredViewAsType(source, R.id.empty_add_button_tv, "field 'emptyAddButtonTv'", TextView.class);
    target.emptyAddButtonLayout = Utils.findRequiredViewAsType(source, R.id.empty_add_button_layout, "field 'emptyAddButtonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTripExpenseSelect target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so later code must not use
    // them after unbind.
    target.inputSearch = null;
    target.clearButton = null;
    target.toolbar = null;
    target.locationProgress = null;
    target.addButtonTv = null;
    target.addButton = null;
    target.recyclerView = null;
    target.tabToAddReason = null;
    target.emptyAddButtonTv = null;
    target.emptyAddButtonLayout = null;
  }
}
