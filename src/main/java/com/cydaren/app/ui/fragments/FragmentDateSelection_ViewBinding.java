/*
 * Connects the single-date sheet's fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id in the given root view and casts it to the field's type.
 * A missing id or a wrong type makes ButterKnife's findRequiredViewAsType throw, naming the field
 * in its message. unbind drops the held target and then nulls every view field, so calling it
 * twice throws IllegalStateException.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import in.cydaren.app.R;

public class FragmentDateSelection_ViewBinding implements Unbinder {
  private FragmentDateSelection target;

  @UiThread
  public FragmentDateSelection_ViewBinding(FragmentDateSelection target, View source) {
    this.target = target;

    target.textTital = Utils.findRequiredViewAsType(source, R.id.text_tital, "field 'textTital'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", MaterialButton.class);
    target.timePicker1 = Utils.findRequiredViewAsType(source, R.id.timePicker1, "field 'timePicker1'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the views are released.
    FragmentDateSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTital = null;
    target.closeButton = null;
    target.calendarView = null;
    target.btnAdd = null;
    target.timePicker1 = null;
  }
}
