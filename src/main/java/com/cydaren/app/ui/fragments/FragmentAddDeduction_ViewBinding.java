/*
 * Binds the nine views of the deduction sheet's layout into the fields of a FragmentAddDeduction
 * and clears them again. The constructor looks up each view by id in the given root and casts it
 * to the field's type. Butterknife's findRequiredViewAsType throws when an id is missing or has
 * another type, so the layout must contain them all. unbind nulls the same fields and refuses a
 * second call.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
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

public class FragmentAddDeduction_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private FragmentAddDeduction target;

  @UiThread
  public FragmentAddDeduction_ViewBinding(FragmentAddDeduction target, View source) {
    this.target = target;

    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.typeEt = Utils.findRequiredViewAsType(source, R.id.type_et, "field 'typeEt'", CustomDropDownNew.class);
    target.deductionAmountEt = Utils.findRequiredViewAsType(source, R.id.deduction_amount_et, "field 'deductionAmountEt'", CustomEditTextNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sendSmsSw = Utils.findRequiredViewAsType(source, R.id.send_sms_sw, "field 'sendSmsSw'", SwitchMaterial.class);
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.sms_layout, "field 'smsLayout'", LinearLayout.class);
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddDeduction target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree after its view is
    // gone.
    target.closeButton = null;
    target.typeEt = null;
    target.deductionAmountEt = null;
    target.noteEt = null;
    target.btnSave = null;
    target.titleTv = null;
    target.sendSmsSw = null;
    target.smsLayout = null;
    target.receiveDateEt = null;
  }
}
