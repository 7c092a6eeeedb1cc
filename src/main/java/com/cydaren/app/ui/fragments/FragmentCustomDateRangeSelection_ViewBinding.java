/*
 * Connects the date-range sheet's fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id in the given root view and casts it to the field's type.
 * A missing id or a wrong type makes ButterKnife's findRequiredViewAsType throw, naming the field
 * in its message. unbind drops the held target first and then nulls every view field, so a second
 * call finds no target and throws IllegalStateException.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import in.cydaren.app.R;

public class FragmentCustomDateRangeSelection_ViewBinding implements Unbinder {
  private FragmentCustomDateRangeSelection target;

  @UiThread
  public FragmentCustomDateRangeSelection_ViewBinding(FragmentCustomDateRangeSelection target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", MaterialRippleLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.frameFragment = Utils.findRequiredViewAsType(source, R.id.frame_fragment, "field 'frameFragment'", RelativeLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    FragmentCustomDateRangeSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.clearB = null;
    target.calendarView = null;
    target.frameFragment = null;
    target.btnSave = null;
  }
}
