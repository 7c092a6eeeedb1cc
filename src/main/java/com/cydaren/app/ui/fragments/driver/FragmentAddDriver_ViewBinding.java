/*
 * Binds fourteen views from a given view hierarchy to fields of a FragmentAddDriver, and later
 * clears those fields again. The constructor looks up each view by resource id through
 * ButterKnife's Utils.findRequiredViewAsType, which fails if a view is missing or has a different
 * type. unbind nulls every field and drops the target, so each binding can be cleared only once.
 */
package com.cydaren.app.ui.fragments.driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddDriver_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in; unbind sets it to null, and unbind then uses
   * that null to refuse a second call.
   */
  private FragmentAddDriver target;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout that holds every id
   * looked up below.
   */
  @UiThread
  public FragmentAddDriver_ViewBinding(FragmentAddDriver target, View source) {
    this.target = target;

    // The quoted field description goes only into the error that ButterKnife raises when the id is
    // absent or the view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.addOpeningBalanceButton = Utils.findRequiredViewAsType(source, R.id.add_opening_balance_button, "field 'addOpeningBalanceButton'", MaterialRippleLayout.class);
    target.driverHasToPayRb = Utils.findRequiredViewAsType(source, R.id.driver_has_to_pay_rb, "field 'driverHasToPayRb'", MaterialRadioButton.class);
    target.driverHasToGetRb = Utils.findRequiredViewAsType(source, R.id.driver_has_to_get_rb, "field 'driverHasToGetRb'", MaterialRadioButton.class);
    target.gstPaidByRadioButtonGroup = Utils.findRequiredViewAsType(source, R.id.gst_paid_by_radio_button_group, "field 'gstPaidByRadioButtonGroup'", RadioGroup.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", CustomEditTextNew.class);
    target.openingBalanceLayout = Utils.findRequiredViewAsType(source, R.id.opening_balance_layout, "field 'openingBalanceLayout'", LinearLayout.class);
    target.sendSmsSw = Utils.findRequiredViewAsType(source, R.id.send_sms_sw, "field 'sendSmsSw'", SwitchMaterial.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.otp_message_tv = Utils.findRequiredViewAsType(source, R.id.otp_message_tv, "field 'otp_message_tv'", TextView.class);
  }

  /**
   * Reverses the constructor, so the fragment holds no views after its view hierarchy is gone;
   * every field assigned in the constructor has to be nulled here too.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentAddDriver target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a repeat call is refused even if the work
    // below is cut short.
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.addOpeningBalanceButton = null;
    target.driverHasToPayRb = null;
    target.driverHasToGetRb = null;
    target.gstPaidByRadioButtonGroup = null;
    target.amountEt = null;
    target.openingBalanceLayout = null;
    target.sendSmsSw = null;
    target.progressBar = null;
    target.btnSave = null;
    target.otp_message_tv = null;
  }
}
