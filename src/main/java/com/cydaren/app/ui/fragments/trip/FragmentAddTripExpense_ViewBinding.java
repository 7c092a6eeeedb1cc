/*
 * Binds the views of the add-trip-expense layout to fields of a FragmentAddTripExpense by resource
 * id and nulls them on unbind. Besides the shared title, close, date, note and save views, it
 * binds an image uploader, a payment-mode ChipGroup with four individual chips, and an
 * auto-complete load field inside its TextInputLayout. All lookups run once in the constructor on
 * the UI thread. unbind can run only once and clears each field afterward.
 */
package com.cydaren.app.ui.fragments.trip;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public class FragmentAddTripExpense_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that null blocks a second unbind.
   */
  private FragmentAddTripExpense target;

  /**
   * source must be the root of the inflated expense layout. A missing id or an unexpected view
   * class throws IllegalStateException with the quoted field name, and no later field gets bound.
   */
  @UiThread
  public FragmentAddTripExpense_ViewBinding(FragmentAddTripExpense target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.typeEt = Utils.findRequiredViewAsType(source, R.id.type_et, "field 'typeEt'", CustomDropDownNew.class);
    target.deductionAmountEt = Utils.findRequiredViewAsType(source, R.id.deduction_amount_et, "field 'deductionAmountEt'", CustomEditTextNew.class);
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.imageUploader = Utils.findRequiredViewAsType(source, R.id.image_uploader, "field 'imageUploader'", CustomImageUploader.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", TextView.class);
    // The field named passToPartySw receives a CheckBox, so the layout element with this id must
    // be a CheckBox or a subclass of it, not a switch widget.
    target.passToPartySw = Utils.findRequiredViewAsType(source, R.id.pass_to_party_sw, "field 'passToPartySw'", CheckBox.class);
    target.amountChanrgedToPartyEt = Utils.findRequiredViewAsType(source, R.id.amount_chanrged_to_party_et, "field 'amountChanrgedToPartyEt'", CustomEditTextNew.class);
    // An untyped lookup, since the field is declared as a plain View. The id disable_glass_layout
    // differs from the field name glassLayout.
    target.glassLayout = Utils.findRequiredView(source, R.id.disable_glass_layout, "field 'glassLayout'");
    // The ChipGroup and each of its four chips are bound separately. Code can work on the group as
    // a whole or toggle a single chip directly.
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.chipgroup_payment_mode, "field 'paymentMode'", ChipGroup.class);
    target.paymentEt = Utils.findRequiredViewAsType(source, R.id.payment_et, "field 'paymentEt'", CustomDropDownNew.class);
    target.transactionIdEt = Utils.findRequiredViewAsType(source, R.id.transaction_id_et, "field 'transactionIdEt'", CustomEditTextNew.class);
    target.driverChip = Utils.findRequiredViewAsType(source, R.id.chip_driver, "field 'driverChip'", Chip.class);
    target.creditChip = Utils.findRequiredViewAsType(source, R.id.chip_credit, "field 'creditChip'", Chip.class);
    target.onlineChip = Utils.findRequiredViewAsType(source, R.id.chip_online, "field 'onlineChip'", Chip.class);
    target.cashChip = Utils.findRequiredViewAsType(source, R.id.chip_cash, "field 'cashChip'", Chip.class);
    target.btnAddNote = Utils.findRequiredViewAsType(source, R.id.btn_add_note, "field 'btnAddNote'", MaterialButton.class);
    target.optionalLabel = Utils.findRequiredViewAsType(source, R.id.label_optional, "field 'optionalLabel'", TextView.class);
    // The AutoCompleteTextView and the TextInputLayout that wraps it are bound as two separate
    // fields. Layout changes must keep both ids.
    target.loadEt = Utils.findRequiredViewAsType(source, R.id.load_et, "field 'loadEt'", AutoCompleteTextView.class);
    target.tilLoad = Utils.findRequiredViewAsType(source, R.id.til_load, "field 'tilLoad'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddTripExpense target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call is detected at the check above.
    this.target = null;

    // Resets each bound field so the fragment holds no view of a torn-down layout. Adding a
    // binding above without adding its reset here would keep that view referenced.
    target.titleTv = null;
    target.closeButton = null;
    target.typeEt = null;
    target.deductionAmountEt = null;
    target.receiveDateEt = null;
    target.noteEt = null;
    target.imageUploader = null;
    target.btnSave = null;
    target.topLayout = null;
    target.root = null;
    target.progressBar = null;
    target.infoButton = null;
    target.passToPartySw = null;
    target.amountChanrgedToPartyEt = null;
    target.glassLayout = null;
    target.paymentMode = null;
    target.paymentEt = null;
    target.transactionIdEt = null;
    target.driverChip = null;
    target.creditChip = null;
    target.onlineChip = null;
    target.cashChip = null;
    target.btnAddNote = null;
    target.optionalLabel = null;
    target.loadEt = null;
    target.tilLoad = null;
  }
}
