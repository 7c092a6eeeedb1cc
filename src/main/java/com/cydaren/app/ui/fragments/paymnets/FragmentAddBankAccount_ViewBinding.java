/*
 * Connects the bank account fragment's annotated view fields to the views in its inflated layout,
 * and later releases them. The constructor runs once per view hierarchy. It assigns every field
 * through a required, typed lookup. unbind() reverses this by clearing the stored target and then
 * nulling the same fields. The fields on both sides must stay in step whenever the layout or the
 * fragment's bound fields change.
 */
package com.cydaren.app.ui.fragments.paymnets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddBankAccount_ViewBinding implements Unbinder {
  private FragmentAddBankAccount target;

  /**
   * Each lookup searches source by resource id and casts the view to the given class. It fails at
   * bind time if a view is absent or of another type. The quoted "field '…'" text only names the
   * field in that error message. All assignments must run on the UI thread, as marked.
   */
  @UiThread
  public FragmentAddBankAccount_ViewBinding(FragmentAddBankAccount target, View source) {
    this.target = target;

    // Plain view fields such as titleTv are set first, then the layout containers and the second
    // payout layout's fields; the order carries no dependency between assignments.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.accountNumberEt = Utils.findRequiredViewAsType(source, R.id.account_number_et, "field 'accountNumberEt'", CustomEditTextNew.class);
    target.confirmAccountNumberEt = Utils.findRequiredViewAsType(source, R.id.confirm_account_number_et, "field 'confirmAccountNumberEt'", CustomEditTextNew.class);
    target.ifscCodeEt = Utils.findRequiredViewAsType(source, R.id.ifsc_code_et, "field 'ifscCodeEt'", CustomEditTextNew.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.entityNameTv = Utils.findRequiredViewAsType(source, R.id.entity_name_tv, "field 'entityNameTv'", TextView.class);
    target.saveBankAccount = Utils.findRequiredViewAsType(source, R.id.save_bank_account, "field 'saveBankAccount'", MaterialRippleLayout.class);
    target.saveBankAccountLayout = Utils.findRequiredViewAsType(source, R.id.save_bank_account_layout, "field 'saveBankAccountLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.how_works_layout = Utils.findRequiredViewAsType(source, R.id.how_works_layout, "field 'how_works_layout'", LinearLayout.class);
    target.bankAccountLayout = Utils.findRequiredViewAsType(source, R.id.bank_account_layout, "field 'bankAccountLayout'", LinearLayout.class);
    target.upiLayout = Utils.findRequiredViewAsType(source, R.id.upi_layout, "field 'upiLayout'", LinearLayout.class);
    target.upiEt = Utils.findRequiredViewAsType(source, R.id.upi_et, "field 'upiEt'", CustomEditTextNew.class);
    target.howWorksButton = Utils.findRequiredViewAsType(source, R.id.how_works_button, "field 'howWorksButton'", MaterialRippleLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddBankAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled. Because of this, a second unbind() call
    // finds null and throws IllegalStateException instead of silently doing nothing.
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.accountNumberEt = null;
    target.confirmAccountNumberEt = null;
    target.ifscCodeEt = null;
    target.nameEt = null;
    target.btnSave = null;
    target.topLayout = null;
    target.entityNameTv = null;
    target.saveBankAccount = null;
    target.saveBankAccountLayout = null;
    target.tabLayout = null;
    target.how_works_layout = null;
    target.bankAccountLayout = null;
    target.upiLayout = null;
    target.upiEt = null;
    target.howWorksButton = null;
    target.messageTv = null;
  }
}
