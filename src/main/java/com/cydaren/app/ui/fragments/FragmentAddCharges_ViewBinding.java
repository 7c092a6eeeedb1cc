/*
 * Connects a FragmentAddCharges instance to the views of its layout. The constructor looks up
 * twelve views in the given root by id and stores each in the matching field of the target, and
 * unbind clears those same fields. A binding is built once the layout exists and may be unbound
 * only once, because a second call throws.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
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

public class FragmentAddCharges_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FragmentAddCharges target;

  @UiThread
  public FragmentAddCharges_ViewBinding(FragmentAddCharges target, View source) {
    this.target = target;

    // Each lookup is required, so a view whose id is missing from source, or whose type differs
    // from the given class, makes construction fail here, naming the quoted field, instead of
    // leaving a null field to fail later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.typeEt = Utils.findRequiredViewAsType(source, R.id.type_et, "field 'typeEt'", CustomDropDownNew.class);
    target.deductionAmountEt = Utils.findRequiredViewAsType(source, R.id.deduction_amount_et, "field 'deductionAmountEt'", CustomEditTextNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.passToPartySw = Utils.findRequiredViewAsType(source, R.id.pass_to_party_sw, "field 'passToPartySw'", SwitchMaterial.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", TextView.class);
    target.amountChanrgedToPartyEt = Utils.findRequiredViewAsType(source, R.id.amount_chanrged_to_party_et, "field 'amountChanrgedToPartyEt'", CustomEditTextNew.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddCharges target = this.target;
    // This guard makes a second unbind throw rather than silently clearing fields on a fragment
    // that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the fragment even while its
    // fields are being cleared.
    this.target = null;

    // These must be the same fields the constructor set. Nulling them lets the fragment release
    // its views once they are torn down.
    target.titleTv = null;
    target.closeButton = null;
    target.typeEt = null;
    target.deductionAmountEt = null;
    target.noteEt = null;
    target.passToPartySw = null;
    target.btnSave = null;
    target.receiveDateEt = null;
    target.infoButton = null;
    target.amountChanrgedToPartyEt = null;
    target.topLayout = null;
    target.root = null;
  }
}
