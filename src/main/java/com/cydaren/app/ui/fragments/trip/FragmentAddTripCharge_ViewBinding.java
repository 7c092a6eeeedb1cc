/*
 * Finds the views of the add-trip-charge layout by id and assigns them to the fields of a
 * FragmentAddTripCharge, and later nulls them. Binding happens once in the constructor on the UI
 * thread, against a root view that must already hold every id. unbind is single-use: it detaches
 * from the fragment and resets each field it set. The fragment must not use these views after
 * unbind.
 */
package com.cydaren.app.ui.fragments.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddTripCharge_ViewBinding implements Unbinder {
  /**
   * Reference to the bound fragment. A null value here marks the binding as already undone.
   */
  private FragmentAddTripCharge target;

  /**
   * source must be the inflated layout root. Any id absent from it, or bound to a view of another
   * class, aborts with an IllegalStateException that quotes the field description string. Fields
   * assigned before the failure keep their values.
   */
  @UiThread
  public FragmentAddTripCharge_ViewBinding(FragmentAddTripCharge target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.partyChargeTv = Utils.findRequiredViewAsType(source, R.id.party_charge_tv, "field 'partyChargeTv'", TextView.class);
    target.partyChargeIv = Utils.findRequiredViewAsType(source, R.id.party_charge_iv, "field 'partyChargeIv'", ImageView.class);
    target.partyChargeB = Utils.findRequiredViewAsType(source, R.id.party_charge_b, "field 'partyChargeB'", MaterialRippleLayout.class);
    target.supplierTv = Utils.findRequiredViewAsType(source, R.id.supplier_tv, "field 'supplierTv'", TextView.class);
    target.supplierIv = Utils.findRequiredViewAsType(source, R.id.supplier_iv, "field 'supplierIv'", ImageView.class);
    target.supplierChargeB = Utils.findRequiredViewAsType(source, R.id.supplier_charge_b, "field 'supplierChargeB'", MaterialRippleLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", LinearLayout.class);
    // Both radio buttons are bound individually and their RadioGroup is bound as well. The
    // fragment can therefore read a single button's checked state or query the group.
    target.addToBillRb = Utils.findRequiredViewAsType(source, R.id.add_to_bill_rb, "field 'addToBillRb'", MaterialRadioButton.class);
    target.reduceFromBillRb = Utils.findRequiredViewAsType(source, R.id.reduce_from_bill_rb, "field 'reduceFromBillRb'", MaterialRadioButton.class);
    target.myTruckRadioButtonGroup = Utils.findRequiredViewAsType(source, R.id.my_truck_radio_button_group, "field 'myTruckRadioButtonGroup'", RadioGroup.class);
    target.typeEt = Utils.findRequiredViewAsType(source, R.id.type_et, "field 'typeEt'", CustomDropDownNew.class);
    target.deductionAmountEt = Utils.findRequiredViewAsType(source, R.id.deduction_amount_et, "field 'deductionAmountEt'", CustomEditTextNew.class);
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // The profit and party balance text views appear alongside the input fields. The layout must
    // keep all of these ids even if a view is hidden.
    target.profitAmountTv = Utils.findRequiredViewAsType(source, R.id.profit_amount_tv, "field 'profitAmountTv'", TextView.class);
    target.partyBalanceAmountTv = Utils.findRequiredViewAsType(source, R.id.party_balance_amount_tv, "field 'partyBalanceAmountTv'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.partyBalanceTv = Utils.findRequiredViewAsType(source, R.id.party_balance_tv, "field 'partyBalanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddTripCharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaches the fragment first, so a repeated unbind is still caught even though the fields
    // below are already null.
    this.target = null;

    // Resets every field the constructor assigned, so the fragment keeps no references to views of
    // a destroyed layout. When a binding is added to the constructor, its matching reset must be
    // added here too.
    target.titleTv = null;
    target.closeButton = null;
    target.partyChargeTv = null;
    target.partyChargeIv = null;
    target.partyChargeB = null;
    target.supplierTv = null;
    target.supplierIv = null;
    target.supplierChargeB = null;
    target.tabsLayout = null;
    target.addToBillRb = null;
    target.reduceFromBillRb = null;
    target.myTruckRadioButtonGroup = null;
    target.typeEt = null;
    target.deductionAmountEt = null;
    target.receiveDateEt = null;
    target.noteEt = null;
    target.topLayout = null;
    target.profitAmountTv = null;
    target.partyBalanceAmountTv = null;
    target.btnSave = null;
    target.root = null;
    target.progressBar = null;
    target.partyBalanceTv = null;
  }
}
