/*
 * Connects the payment sheet's @BindView fields to views in an inflated layout, as ButterKnife
 * does. The constructor finds each id under the given root, checks its type and assigns it to the
 * fragment; a view that is missing or of the wrong type makes the lookup throw. unbind clears
 * every field and may run only once per binding.
 */
package com.cydaren.app.ui.fragments.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentCreatePartyPayment_ViewBinding implements Unbinder {
  private FragmentCreatePartyPayment target;

  @UiThread
  public FragmentCreatePartyPayment_ViewBinding(FragmentCreatePartyPayment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.totalBalanceTv = Utils.findRequiredViewAsType(source, R.id.total_balance_tv, "field 'totalBalanceTv'", TextView.class);
    target.advanceAmountEt = Utils.findRequiredViewAsType(source, R.id.advance_amount_et, "field 'advanceAmountEt'", CustomEditTextNew.class);
    target.paymentModeEt = Utils.findRequiredViewAsType(source, R.id.payment_mode_et, "field 'paymentModeEt'", CustomDropDownNew.class);
    target.paymentDateEt = Utils.findRequiredViewAsType(source, R.id.payment_date_et, "field 'paymentDateEt'", CustomDropDownNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.receivedByDriverSw = Utils.findRequiredViewAsType(source, R.id.received_by_driver_sw, "field 'receivedByDriverSw'", SwitchMaterial.class);
    target.driverEt = Utils.findRequiredViewAsType(source, R.id.driver_et, "field 'driverEt'", CustomDropDownNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  /**
   * Drops the target first and throws on a second call, so the bindings cannot be cleared twice.
   * It then nulls each view field so the fragment holds no views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentCreatePartyPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.partyNameTv = null;
    target.totalBalanceTv = null;
    target.advanceAmountEt = null;
    target.paymentModeEt = null;
    target.paymentDateEt = null;
    target.noteEt = null;
    target.receivedByDriverSw = null;
    target.driverEt = null;
    target.btnSave = null;
  }
}
