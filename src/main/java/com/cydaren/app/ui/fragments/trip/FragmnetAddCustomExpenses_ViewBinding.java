/*
 * Connects the five view fields of FragmnetAddCustomExpenses to views of an inflated layout by id,
 * and clears them again on unbind. All lookups run in the constructor, so the fields are usable as
 * soon as it returns.
 */
package com.cydaren.app.ui.fragments.trip;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmnetAddCustomExpenses_ViewBinding implements Unbinder {
  private FragmnetAddCustomExpenses target;

  @UiThread
  public FragmnetAddCustomExpenses_ViewBinding(FragmnetAddCustomExpenses target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not the stated class;
    // the quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmnetAddCustomExpenses target = this.target;
    // A second unbind throws here, because the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.nameEt = null;
    target.progressBar = null;
    target.btnSave = null;
  }
}
