/*
 * Looks up the fifteen views FragmentCompanyDetails uses by id and writes them into its fields,
 * then sets all of them back to null on unbind. Each findRequiredViewAsType call checks that the
 * view exists and has the stated class, and puts the quoted field name in the error when it does
 * not. A layout change that drops or retypes a view therefore fails as soon as the binding is
 * built, not later when the field is used. The constructor runs on the UI thread, and the fields
 * hold views only between it and unbind.
 */
package com.cydaren.app.ui.fragments.elr;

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

public class FragmentCompanyDetails_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can find the fragment to clear; null afterwards marks the binding as
   * spent.
   */
  private FragmentCompanyDetails target;

  @UiThread
  public FragmentCompanyDetails_ViewBinding(FragmentCompanyDetails target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.balancePendingLyt = Utils.findRequiredViewAsType(source, R.id.balance_pending_lyt, "field 'balancePendingLyt'", LinearLayout.class);
    target.gstNumberEt = Utils.findRequiredViewAsType(source, R.id.gst_number_et, "field 'gstNumberEt'", CustomEditTextNew.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", CustomEditTextNew.class);
    target.pincodeEt = Utils.findRequiredViewAsType(source, R.id.pincode_et, "field 'pincodeEt'", CustomEditTextNew.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.companyAddressEt1 = Utils.findRequiredViewAsType(source, R.id.company_address_et1, "field 'companyAddressEt1'", CustomEditTextNew.class);
    target.companyAddressEt2 = Utils.findRequiredViewAsType(source, R.id.company_address_et2, "field 'companyAddressEt2'", CustomEditTextNew.class);
    // A second progress bar, separate from progressBar, bound from its own id.
    target.gstProgressBar = Utils.findRequiredViewAsType(source, R.id.gst_progress_bar, "field 'gstProgressBar'", ProgressBar.class);
    // The state field must be a CustomDropDownNew in the layout, unlike the CustomEditTextNew
    // inputs around it.
    target.stateEt = Utils.findRequiredViewAsType(source, R.id.state_et, "field 'stateEt'", CustomDropDownNew.class);
    target.panEt = Utils.findRequiredViewAsType(source, R.id.pan_et, "field 'panEt'", CustomEditTextNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCompanyDetails target = this.target;
    // Throws on a second unbind, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until it binds again.
    target.titleTv = null;
    target.closeButton = null;
    target.balancePendingLyt = null;
    target.gstNumberEt = null;
    target.companyNameEt = null;
    target.pincodeEt = null;
    target.mobileEt = null;
    target.emailEt = null;
    target.btnSave = null;
    target.progressBar = null;
    target.companyAddressEt1 = null;
    target.companyAddressEt2 = null;
    target.gstProgressBar = null;
    target.stateEt = null;
    target.panEt = null;
  }
}
