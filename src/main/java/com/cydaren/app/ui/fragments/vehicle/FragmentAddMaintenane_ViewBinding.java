/*
 * Connects a FragmentAddMaintenane to twenty-six views of its layout and releases them again. The
 * constructor resolves each view by resource id under source and places the cast result directly
 * in a same-named field of the fragment. The one exception is paymentMode, which reads
 * chipgroup_payment_mode. unbind first forgets the fragment and then sets all twenty-six fields
 * back to null. The binding lives from construction to a single successful unbind.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public class FragmentAddMaintenane_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; being null means unbind has already run.
   */
  private FragmentAddMaintenane target;

  /**
   * Must be called on the UI thread, as the annotation requires, since it walks the view hierarchy
   * under source.
   */
  @UiThread
  public FragmentAddMaintenane_ViewBinding(FragmentAddMaintenane target, View source) {
    this.target = target;

    // Every call throws IllegalStateException if the id is missing under source or the view cannot
    // be cast to the class given, naming the field from the description string; binding stops at
    // the first failing lookup, so earlier fields stay assigned.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.balancePendingLyt = Utils.findRequiredViewAsType(source, R.id.balance_pending_lyt, "field 'balancePendingLyt'", LinearLayout.class);
    // expensesTypeEt and dateEt use CustomDropDownNew while amountPaidEt and noteEt use
    // CustomEditTextNew; the layout's views at these ids must match those classes or the lookup
    // throws.
    target.expensesTypeEt = Utils.findRequiredViewAsType(source, R.id.expenses_type_et, "field 'expensesTypeEt'", CustomDropDownNew.class);
    target.amountPaidEt = Utils.findRequiredViewAsType(source, R.id.amount_paid_et, "field 'amountPaidEt'", CustomEditTextNew.class);
    target.dateEt = Utils.findRequiredViewAsType(source, R.id.date_et, "field 'dateEt'", CustomDropDownNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.imageUploader = Utils.findRequiredViewAsType(source, R.id.image_uploader, "field 'imageUploader'", CustomImageUploader.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.currentKmReadingEt = Utils.findRequiredViewAsType(source, R.id.current_km_reading_et, "field 'currentKmReadingEt'", CustomEditTextNew.class);
    target.daysValueTv = Utils.findRequiredViewAsType(source, R.id.days_value_tv, "field 'daysValueTv'", TextView.class);
    target.daysValueButton = Utils.findRequiredViewAsType(source, R.id.days_value_button, "field 'daysValueButton'", MaterialRippleLayout.class);
    target.passToPartySw = Utils.findRequiredViewAsType(source, R.id.pass_to_party_sw, "field 'passToPartySw'", SwitchMaterial.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.custom_fields_layout, "field 'customFieldsLayout'", LinearLayout.class);
    target.reminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'reminderLayout'", LinearLayout.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    // paymentMode is the only field here whose name is not taken from its id; renaming the id
    // chipgroup_payment_mode means editing this call too.
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.chipgroup_payment_mode, "field 'paymentMode'", ChipGroup.class);
    target.paymentEt = Utils.findRequiredViewAsType(source, R.id.payment_et, "field 'paymentEt'", CustomDropDownNew.class);
    target.transactionIdEt = Utils.findRequiredViewAsType(source, R.id.transaction_id_et, "field 'transactionIdEt'", CustomEditTextNew.class);
    // Each chip is found by its own id, so the layout must hold all four even if the ChipGroup
    // above is present.
    target.driverChip = Utils.findRequiredViewAsType(source, R.id.chip_driver, "field 'driverChip'", Chip.class);
    target.creditChip = Utils.findRequiredViewAsType(source, R.id.chip_credit, "field 'creditChip'", Chip.class);
    target.onlineChip = Utils.findRequiredViewAsType(source, R.id.chip_online, "field 'onlineChip'", Chip.class);
    target.cashChip = Utils.findRequiredViewAsType(source, R.id.chip_cash, "field 'cashChip'", Chip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddMaintenane target = this.target;
    // The repeat-call check relies on this.target being set to null right after it, so it has to
    // stay before the resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the fragment holds no reference to the released views; every
    // field assigned in the constructor appears here once.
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
    target.currentKmReadingEt = null;
    target.daysValueTv = null;
    target.daysValueButton = null;
    target.passToPartySw = null;
    target.typeTv = null;
    target.typeLayout = null;
    target.customFieldsLayout = null;
    target.reminderLayout = null;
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
