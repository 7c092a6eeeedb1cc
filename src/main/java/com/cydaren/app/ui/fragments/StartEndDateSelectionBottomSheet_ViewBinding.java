/*
 * Connects a date-range bottom sheet to its layout. The constructor looks up four views under the
 * given root and stores each one straight into the sheet's fields. unbind later nulls those same
 * fields, so the sheet no longer holds the views. The constructor must run before the fields are
 * used, and unbind may run only once.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import in.cydaren.app.R;

public class StartEndDateSelectionBottomSheet_ViewBinding implements Unbinder {
  private StartEndDateSelectionBottomSheet target;

  @UiThread
  public StartEndDateSelectionBottomSheet_ViewBinding(StartEndDateSelectionBottomSheet target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", MaterialRippleLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartEndDateSelectionBottomSheet target = this.target;
    // Clearing target marks this binding as spent, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.clearB = null;
    target.calendarView = null;
    target.btnSave = null;
  }
}
