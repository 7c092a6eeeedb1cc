/*
 * Connects FragmentAddAdvance's @BindView fields to views in the inflated layout and later clears
 * them. The constructor looks up each id in the given view and casts it to the field's type;
 * unbind sets the same fields back to null, so the fragment no longer holds on to the view tree.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddAdvance_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings are already cleared.
   */
  private FragmentAddAdvance target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails here, and the field
   * name passed in appears in the error.
   */
  @UiThread
  public FragmentAddAdvance_ViewBinding(FragmentAddAdvance target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.advanceAmountEt = Utils.findRequiredViewAsType(source, R.id.advance_amount_et, "field 'advanceAmountEt'", CustomEditTextNew.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.referanceNumEt = Utils.findRequiredViewAsType(source, R.id.referance_num_et, "field 'referanceNumEt'", CustomEditTextNew.class);
    target.paymentDateEt = Utils.findRequiredViewAsType(source, R.id.payment_date_et, "field 'paymentDateEt'", CustomDropDownNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.paymentErrorTv = Utils.findRequiredViewAsType(source, R.id.payment_error_tv, "field 'paymentErrorTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.balancePendingLyt = Utils.findRequiredViewAsType(source, R.id.balance_pending_lyt, "field 'balancePendingLyt'", LinearLayout.class);
    target.sendSmsSw = Utils.findRequiredViewAsType(source, R.id.send_sms_sw, "field 'sendSmsSw'", SwitchMaterial.class);
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.sms_layout, "field 'smsLayout'", LinearLayout.class);
    target.referanceOptionalTv = Utils.findRequiredViewAsType(source, R.id.referance_optional_tv, "field 'referanceOptionalTv'", TextView.class);
    target.receivedByDriverSw = Utils.findRequiredViewAsType(source, R.id.received_by_driver_sw, "field 'receivedByDriverSw'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddAdvance target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are set to null, so the null check above catches any repeat call.
    this.target = null;

    target.closeButton = null;
    target.advanceAmountEt = null;
    target.recyclerView = null;
    target.referanceNumEt = null;
    target.paymentDateEt = null;
    target.noteEt = null;
    target.btnSave = null;
    target.paymentErrorTv = null;
    target.titleTv = null;
    target.balancePendingLyt = null;
    target.sendSmsSw = null;
    target.smsLayout = null;
    target.referanceOptionalTv = null;
    target.receivedByDriverSw = null;
  }
}
