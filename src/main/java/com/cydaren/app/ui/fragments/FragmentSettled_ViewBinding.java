/*
 * Connects FragmentSettled's twelve view fields to the views in an inflated layout, then clears
 * them again. The constructor looks up each field's view by id in source and casts it to the
 * field's type. unbind sets every field back to null and drops the fragment reference, and it can
 * succeed only once.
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

public class FragmentSettled_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private FragmentSettled target;

  /**
   * Must run on the UI thread. Each lookup is required: a view missing from source, or of another
   * type, raises an error that names the quoted field.
   */
  @UiThread
  public FragmentSettled_ViewBinding(FragmentSettled target, View source) {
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
    target.referanceOptionalTv = Utils.findRequiredViewAsType(source, R.id.referance_optional_tv, "field 'referanceOptionalTv'", TextView.class);
    target.receivedByDriverSw = Utils.findRequiredViewAsType(source, R.id.received_by_driver_sw, "field 'receivedByDriverSw'", SwitchMaterial.class);
  }

  /**
   * Clears the target reference first, then nulls every bound field so the fragment no longer
   * holds the views. A second call finds the target null and throws IllegalStateException; an
   * override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentSettled target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.referanceOptionalTv = null;
    target.receivedByDriverSw = null;
  }
}
