/*
 * Connects the party mobile number sheet's annotated view fields to its inflated layout and
 * releases them again. It uses the same pattern as the bank account binding: typed required
 * lookups in the constructor and one-shot clearing in unbind(). The fields listed here must match
 * the fragment's @BindView fields.
 */
package com.cydaren.app.ui.fragments.paymnets;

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

public class FragmentAddPartyMobileNumber_ViewBinding implements Unbinder {
  private FragmentAddPartyMobileNumber target;

  /**
   * Each view must exist under its id with the stated type. Otherwise binding fails at once,
   * naming the quoted field.
   */
  @UiThread
  public FragmentAddPartyMobileNumber_ViewBinding(FragmentAddPartyMobileNumber target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.btnSelectContact = Utils.findRequiredViewAsType(source, R.id.btn_select_contact, "field 'btnSelectContact'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException, because the target is cleared before the fields
    // are nulled.
    FragmentAddPartyMobileNumber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.mobileEt = null;
    target.progressBar = null;
    target.btnSave = null;
    target.partyNameTv = null;
    target.btnSelectContact = null;
  }
}
