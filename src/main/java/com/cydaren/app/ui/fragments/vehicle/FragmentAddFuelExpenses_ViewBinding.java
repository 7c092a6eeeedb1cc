/*
 * Connects a FragmentAddFuelExpenses to twenty-five views of its layout and releases them again.
 * The constructor looks up each view by resource id under the root view and writes it, cast to the
 * class named in the call, straight into a field of the fragment. Those fields must therefore be
 * visible from this package. unbind drops the held fragment and then sets every one of those
 * fields back to null. The fragment keeps the views only between the constructor and unbind, and
 * unbind works once per binding.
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

public class FragmentAddFuelExpenses_ViewBinding implements Unbinder {
  /**
   * Reference to the fragment being filled; it is non-null from the constructor until unbind, and
   * null afterwards.
   */
  private FragmentAddFuelExpenses target;

  /**
   * The constructor has to run on the main thread, as the annotation states, because it reads the
   * view tree that source roots.
   */
  @UiThread
  public FragmentAddFuelExpenses_ViewBinding(FragmentAddFuelExpenses target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the found view
    // is of another class; the quoted "field '...'" text names the field in that message, so the
    // fragment is never left with a null here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.balancePendingLyt = Utils.findRequiredViewAsType(source, R.id.balance_pending_lyt, "field 'balancePendingLyt'", LinearLayout.class);
    target.expensesAmountEt = Utils.findRequiredViewAsType(source, R.id.expenses_amount_et, "field 'expensesAmountEt'", CustomEditTextNew.class);
    target.fuelQuantityEt = Utils.findRequiredViewAsType(source, R.id.fuel_quantity_et, "field 'fuelQuantityEt'", CustomEditTextNew.class);
    target.ratePerLiterEt = Utils.findRequiredViewAsType(source, R.id.rate_per_liter_et, "field 'ratePerLiterEt'", CustomEditTextNew.class);
    // infoButton is bound as a TextView, so any view class at info_button works as long as it is a
    // TextView or a subclass of one.
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", TextView.class);
    target.passToPartySw = Utils.findRequiredViewAsType(source, R.id.pass_to_party_sw, "field 'passToPartySw'", SwitchMaterial.class);
    target.currentKmReadingEt = Utils.findRequiredViewAsType(source, R.id.current_km_reading_et, "field 'currentKmReadingEt'", CustomEditTextNew.class);
    target.imageUploader = Utils.findRequiredViewAsType(source, R.id.image_uploader, "field 'imageUploader'", CustomImageUploader.class);
    target.dateEt = Utils.findRequiredViewAsType(source, R.id.date_et, "field 'dateEt'", CustomDropDownNew.class);
    target.dieselePumpNameEt = Utils.findRequiredViewAsType(source, R.id.diesele_pump_name_et, "field 'dieselePumpNameEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.addQuantityButton = Utils.findRequiredViewAsType(source, R.id.add_quantity_button, "field 'addQuantityButton'", MaterialRippleLayout.class);
    target.addQuantityLayout = Utils.findRequiredViewAsType(source, R.id.add_quantity_layout, "field 'addQuantityLayout'", LinearLayout.class);
    target.moreDetailsButton = Utils.findRequiredViewAsType(source, R.id.more_details_button, "field 'moreDetailsButton'", MaterialRippleLayout.class);
    target.moreDeatilsLayout = Utils.findRequiredViewAsType(source, R.id.more_deatils_layout, "field 'moreDeatilsLayout'", LinearLayout.class);
    // The field name and the resource id differ here: paymentMode reads the ChipGroup with id
    // chipgroup_payment_mode.
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.chipgroup_payment_mode, "field 'paymentMode'", ChipGroup.class);
    target.paymentEt = Utils.findRequiredViewAsType(source, R.id.payment_et, "field 'paymentEt'", CustomDropDownNew.class);
    target.transactionIdEt = Utils.findRequiredViewAsType(source, R.id.transaction_id_et, "field 'transactionIdEt'", CustomEditTextNew.class);
    // The four chips are looked up by their own ids, one by one, so each must exist in the layout
    // whatever parent it sits in.
    target.driverChip = Utils.findRequiredViewAsType(source, R.id.chip_driver, "field 'driverChip'", Chip.class);
    target.creditChip = Utils.findRequiredViewAsType(source, R.id.chip_credit, "field 'creditChip'", Chip.class);
    target.onlineChip = Utils.findRequiredViewAsType(source, R.id.chip_online, "field 'onlineChip'", Chip.class);
    target.cashChip = Utils.findRequiredViewAsType(source, R.id.chip_cash, "field 'cashChip'", Chip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddFuelExpenses target = this.target;
    // Because this.target is set to null on the next line, calling unbind a second time ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the fragment from holding on to the view tree after unbind;
    // the list matches the constructor's twenty-five assignments field for field.
    target.titleTv = null;
    target.closeButton = null;
    target.balancePendingLyt = null;
    target.expensesAmountEt = null;
    target.fuelQuantityEt = null;
    target.ratePerLiterEt = null;
    target.infoButton = null;
    target.passToPartySw = null;
    target.currentKmReadingEt = null;
    target.imageUploader = null;
    target.dateEt = null;
    target.dieselePumpNameEt = null;
    target.btnSave = null;
    target.progressBar = null;
    target.addQuantityButton = null;
    target.addQuantityLayout = null;
    target.moreDetailsButton = null;
    target.moreDeatilsLayout = null;
    target.paymentMode = null;
    target.paymentEt = null;
    target.transactionIdEt = null;
    target.driverChip = null;
    target.creditChip = null;
    target.onlineChip = null;
    target.cashChip = null;
  }
}
