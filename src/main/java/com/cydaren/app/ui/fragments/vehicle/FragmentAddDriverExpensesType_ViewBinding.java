/*
 * Binds eight views of the add-expense-type sheet's layout to fields of the target fragment, and
 * later clears them. The constructor looks up each view by id under the given root and casts it.
 * unbind may then be called once, after which the fragment's view fields are null again.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Unbinder handed back to the fragment. Keeping the target lets unbind reach the same fields the
 * constructor filled.
 */
public class FragmentAddDriverExpensesType_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private FragmentAddDriverExpensesType target;

  /**
   * Runs on the main thread; source is the inflated root that must hold every id looked up below.
   */
  @UiThread
  public FragmentAddDriverExpensesType_ViewBinding(FragmentAddDriverExpensesType target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws at once with the
    // quoted field name, so the fragment never receives null here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.type_group, "field 'typeGroup'", RadioGroup.class);
    target.maintenanceRb = Utils.findRequiredViewAsType(source, R.id.maintenance_rb, "field 'maintenanceRb'", MaterialRadioButton.class);
    target.driverAndOtherRb = Utils.findRequiredViewAsType(source, R.id.driver_and_other_rb, "field 'driverAndOtherRb'", MaterialRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddDriverExpensesType target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view hierarchy be collected while the fragment object lives
    // on.
    target.titleTv = null;
    target.closeButton = null;
    target.nameEt = null;
    target.progressBar = null;
    target.btnSave = null;
    target.typeGroup = null;
    target.maintenanceRb = null;
    target.driverAndOtherRb = null;
  }
}
