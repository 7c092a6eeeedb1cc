/*
 * Connects the expense form fragment's fields to its views. The constructor looks up eighteen
 * views in the given root by resource id and stores each one in the matching field of the target.
 * unbind sets those same eighteen fields back to null. Utils.findRequiredViewAsType fails with an
 * exception when an id is absent or the view has another type, so the inflated layout must contain
 * every one of them. The target is held from construction until the single permitted call to
 * unbind.
 */
package com.cydaren.app.ui.fragments.vehicle;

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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public class FragmnetAddDriverExpenses_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind knows the bindings were
   * already cleared.
   */
  private FragmnetAddDriverExpenses target;

  /**
   * Must run on the main thread with source as the root of the inflated layout, after which every
   * bound field of target is non-null.
   */
  @UiThread
  public FragmnetAddDriverExpenses_ViewBinding(FragmnetAddDriverExpenses target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the lookup fails.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.balancePendingLyt = Utils.findRequiredViewAsType(source, R.id.balance_pending_lyt, "field 'balancePendingLyt'", LinearLayout.class);
    target.expensesTypeEt = Utils.findRequiredViewAsType(source, R.id.expenses_type_et, "field 'expensesTypeEt'", CustomDropDownNew.class);
    target.amountPaidEt = Utils.findRequiredViewAsType(source, R.id.amount_paid_et, "field 'amountPaidEt'", CustomEditTextNew.class);
    target.dateEt = Utils.findRequiredViewAsType(source, R.id.date_et, "field 'dateEt'", CustomDropDownNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.imageUploader = Utils.findRequiredViewAsType(source, R.id.image_uploader, "field 'imageUploader'", CustomImageUploader.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    // The ChipGroup and the four chips after it are bound as separate fields.
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.chipgroup_payment_mode, "field 'paymentMode'", ChipGroup.class);
    target.paymentEt = Utils.findRequiredViewAsType(source, R.id.payment_et, "field 'paymentEt'", CustomDropDownNew.class);
    target.transactionIdEt = Utils.findRequiredViewAsType(source, R.id.transaction_id_et, "field 'transactionIdEt'", CustomEditTextNew.class);
    target.driverChip = Utils.findRequiredViewAsType(source, R.id.chip_driver, "field 'driverChip'", Chip.class);
    target.creditChip = Utils.findRequiredViewAsType(source, R.id.chip_credit, "field 'creditChip'", Chip.class);
    target.onlineChip = Utils.findRequiredViewAsType(source, R.id.chip_online, "field 'onlineChip'", Chip.class);
    target.cashChip = Utils.findRequiredViewAsType(source, R.id.chip_cash, "field 'cashChip'", Chip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is nulled, and
    // nulling it first makes a second call throw instead of clearing twice.
    FragmnetAddDriverExpenses target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the fragment holding no views from the layout once unbound.
    target.titleTv = null;
    target.closeButton = null;
    target.balancePendingLyt = null;
    target.expensesTypeEt = null;
    target.amountPaidEt = null;
    target.dateEt = null;
    target.noteEt = null;
    target.imageUploader = null;
    target.progressBar = null;
    target.btnSave = null;
    target.imageLayout = null;
    target.paymentMode = null;
    target.paymentEt = null;
    target.transactionIdEt = null;
    target.driverChip = null;
    target.creditChip = null;
    target.onlineChip = null;
    target.cashChip = null;
  }
}
