/*
 * Binds the views of the add-customer layout into the fields of a FragmentAddCustomer and clears
 * them again. The constructor looks up each view by its id in the given root view and casts it to
 * the field's type. Butterknife's findRequiredViewAsType throws if an id is absent or has another
 * type, so the layout must hold all eleven ids. unbind nulls the same fields and can run only once
 * per binding.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddCustomer_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks a binding that has already been undone.
   */
  private FragmentAddCustomer target;

  @UiThread
  public FragmentAddCustomer_ViewBinding(FragmentAddCustomer target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.addMobileButton = Utils.findRequiredViewAsType(source, R.id.add_mobile_button, "field 'addMobileButton'", MaterialRippleLayout.class);
    target.openingBalanceAmt = Utils.findRequiredViewAsType(source, R.id.et_opening_balance_amt, "field 'openingBalanceAmt'", CustomEditTextNew.class);
    target.openingBalanceDate = Utils.findRequiredViewAsType(source, R.id.et_opening_balance_date, "field 'openingBalanceDate'", CustomDropDownNew.class);
    target.layoutOpeningBalance = Utils.findRequiredViewAsType(source, R.id.layout_opening_balance, "field 'layoutOpeningBalance'", LinearLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddCustomer target = this.target;
    // A second unbind finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call trips the check above.
    this.target = null;

    // Nulling each field lets the fragment outlive its view without holding the old view tree.
    target.titleTv = null;
    target.closeButton = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.progressBar = null;
    target.btnSave = null;
    target.addMobileButton = null;
    target.openingBalanceAmt = null;
    target.openingBalanceDate = null;
    target.layoutOpeningBalance = null;
    target.hintTv = null;
  }
}
