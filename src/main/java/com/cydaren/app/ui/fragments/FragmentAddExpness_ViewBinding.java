/*
 * Copies fourteen views from an inflated layout into the matching fields of a FragmentAddExpness,
 * and clears them again later. The constructor resolves each field by its resource id with
 * ButterKnife's required lookup. The layout must therefore contain every id, each holding a view
 * that can be cast to the field's type. unbind drops the link to the fragment and nulls every
 * field, and it may run only once. A second call fails.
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
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public class FragmentAddExpness_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private FragmentAddExpness target;

  /**
   * Must run on the UI thread, with source as the root view searched for every id. All fourteen
   * fields are set before it returns; otherwise it throws at the first id that is missing or holds
   * a view of another type.
   */
  @UiThread
  public FragmentAddExpness_ViewBinding(FragmentAddExpness target, View source) {
    this.target = target;

    // The quoted field description appears only in the exception message when the lookup fails.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.typeEt = Utils.findRequiredViewAsType(source, R.id.type_et, "field 'typeEt'", CustomDropDownNew.class);
    target.deductionAmountEt = Utils.findRequiredViewAsType(source, R.id.deduction_amount_et, "field 'deductionAmountEt'", CustomEditTextNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.passToPartySw = Utils.findRequiredViewAsType(source, R.id.pass_to_party_sw, "field 'passToPartySw'", SwitchMaterial.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", TextView.class);
    target.amountChanrgedToPartyEt = Utils.findRequiredViewAsType(source, R.id.amount_chanrged_to_party_et, "field 'amountChanrgedToPartyEt'", CustomEditTextNew.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.imageUploader = Utils.findRequiredViewAsType(source, R.id.image_uploader, "field 'imageUploader'", CustomImageUploader.class);
    target.paidByDriverSw = Utils.findRequiredViewAsType(source, R.id.paid_by_driver_sw, "field 'paidByDriverSw'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddExpness target = this.target;
    // The first unbind nulls this.target, so a repeated call throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view stops the fragment from keeping references to the views of a layout it no
    // longer shows.
    target.titleTv = null;
    target.closeButton = null;
    target.typeEt = null;
    target.deductionAmountEt = null;
    target.noteEt = null;
    target.passToPartySw = null;
    target.btnSave = null;
    target.infoButton = null;
    target.amountChanrgedToPartyEt = null;
    target.topLayout = null;
    target.receiveDateEt = null;
    target.root = null;
    target.imageUploader = null;
    target.paidByDriverSw = null;
  }
}
