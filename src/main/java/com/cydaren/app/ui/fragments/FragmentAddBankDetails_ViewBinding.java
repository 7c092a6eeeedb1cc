/*
 * Connects a FragmentAddBankDetails instance to the views of an inflated layout, and later lets go
 * of them. The constructor looks up each view by resource id inside source and stores it in the
 * matching field of the target. unbind sets every one of those fields back to null. The two calls
 * run in that order, once each: bind after the view exists, unbind when it is torn down.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddBankDetails_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private FragmentAddBankDetails target;

  @UiThread
  public FragmentAddBankDetails_ViewBinding(FragmentAddBankDetails target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted field description goes into the message. A layout that drops any of
    // these twelve views therefore fails at bind time rather than later, when the field is used.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.accountNumberEt = Utils.findRequiredViewAsType(source, R.id.account_number_et, "field 'accountNumberEt'", CustomEditTextNew.class);
    target.confirmAccountNumberEt = Utils.findRequiredViewAsType(source, R.id.confirm_account_number_et, "field 'confirmAccountNumberEt'", CustomEditTextNew.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.ifscCodeEt = Utils.findRequiredViewAsType(source, R.id.ifsc_code_et, "field 'ifscCodeEt'", CustomEditTextNew.class);
    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bankNameEt'", CustomEditTextNew.class);
    target.upiAccountNumberEt = Utils.findRequiredViewAsType(source, R.id.upi_account_number_et, "field 'upiAccountNumberEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photos_layout, "field 'photosLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddBankDetails target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.accountNumberEt = null;
    target.confirmAccountNumberEt = null;
    target.nameEt = null;
    target.ifscCodeEt = null;
    target.bankNameEt = null;
    target.upiAccountNumberEt = null;
    target.btnSave = null;
    target.topLayout = null;
    target.recyclerView = null;
    target.photosLayout = null;
  }
}
