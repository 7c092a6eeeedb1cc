/*
 * Binds the views of FragmentAddConsignorOrConsignee's layout into its fields and clears them
 * again. The constructor looks up each of the twelve views by id in the given root view and
 * assigns it to the matching field of the target. unbind sets every one of those fields back to
 * null and drops the target, so it can run only once per binding.
 */
package com.cydaren.app.ui.fragments.elr;

import android.view.View;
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

public class FragmentAddConsignorOrConsignee_ViewBinding implements Unbinder {
  private FragmentAddConsignorOrConsignee target;

  @UiThread
  public FragmentAddConsignorOrConsignee_ViewBinding(FragmentAddConsignorOrConsignee target,
      View source) {
    this.target = target;

    // Each lookup is required: a view missing from source, or of a type other than the field's,
    // makes the constructor throw. The quoted field name goes into that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.gstNumberEt = Utils.findRequiredViewAsType(source, R.id.gst_number_et, "field 'gstNumberEt'", CustomEditTextNew.class);
    target.consigneeNameEt = Utils.findRequiredViewAsType(source, R.id.consignee_name_et, "field 'consigneeNameEt'", CustomEditTextNew.class);
    target.stateEt = Utils.findRequiredViewAsType(source, R.id.state_et, "field 'stateEt'", CustomDropDownNew.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.consigneeAddressEt1 = Utils.findRequiredViewAsType(source, R.id.consignee_address_et1, "field 'consigneeAddressEt1'", CustomEditTextNew.class);
    target.consigneeAddressEt2 = Utils.findRequiredViewAsType(source, R.id.consignee_address_et2, "field 'consigneeAddressEt2'", CustomEditTextNew.class);
    target.pincodeEt = Utils.findRequiredViewAsType(source, R.id.pincode_et, "field 'pincodeEt'", CustomEditTextNew.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddConsignorOrConsignee target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone; the
    // fragment must not touch them after unbind.
    target.titleTv = null;
    target.closeButton = null;
    target.gstNumberEt = null;
    target.consigneeNameEt = null;
    target.stateEt = null;
    target.mobileEt = null;
    target.progressBar = null;
    target.btnSave = null;
    target.consigneeAddressEt1 = null;
    target.consigneeAddressEt2 = null;
    target.pincodeEt = null;
    target.hintTv = null;
  }
}
