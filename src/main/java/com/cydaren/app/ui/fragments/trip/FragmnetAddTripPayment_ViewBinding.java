/*
 * Connects the twenty view fields of FragmnetAddTripPayment to views in its layout by id, and
 * clears the same fields on unbind. The constructor runs every lookup at once, so the layout
 * passed as source must contain each listed id, with a view of the listed type, or binding stops
 * with an exception at that id. unbind works once per instance: it drops its target reference and
 * nulls each field, leaving the fragment holding no view references.
 */
package com.cydaren.app.ui.fragments.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public class FragmnetAddTripPayment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private FragmnetAddTripPayment target;

  @UiThread
  public FragmnetAddTripPayment_ViewBinding(FragmnetAddTripPayment target, View source) {
    // Stored first so that unbind can later reach the fields assigned below.
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    // The party charge text, icon and ripple container are bound as three separate fields, and the
    // supplier ones below follow the same pattern.
    target.partyChargeTv = Utils.findRequiredViewAsType(source, R.id.party_charge_tv, "field 'partyChargeTv'", TextView.class);
    target.partyChargeIv = Utils.findRequiredViewAsType(source, R.id.party_charge_iv, "field 'partyChargeIv'", ImageView.class);
    target.partyChargeB = Utils.findRequiredViewAsType(source, R.id.party_charge_b, "field 'partyChargeB'", MaterialRippleLayout.class);
    target.supplierTv = Utils.findRequiredViewAsType(source, R.id.supplier_tv, "field 'supplierTv'", TextView.class);
    target.supplierIv = Utils.findRequiredViewAsType(source, R.id.supplier_iv, "field 'supplierIv'", ImageView.class);
    target.supplierChargeB = Utils.findRequiredViewAsType(source, R.id.supplier_charge_b, "field 'supplierChargeB'", MaterialRippleLayout.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", LinearLayout.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", CustomEditTextNew.class);
    // The date field must be a CustomDropDownNew rather than an edit text, or the type check
    // fails.
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.referanceNumEt = Utils.findRequiredViewAsType(source, R.id.referance_num_et, "field 'referanceNumEt'", CustomEditTextNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Looked up with no type check, so any View class under this id is accepted and the field
    // holds a plain View.
    target.glassLayout = Utils.findRequiredView(source, R.id.disable_glass_layout, "field 'glassLayout'");
    // The switch must be a SwitchMaterial.
    target.receivedByDriverSw = Utils.findRequiredViewAsType(source, R.id.received_by_driver_sw, "field 'receivedByDriverSw'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmnetAddTripPayment target = this.target;
    // Dropping the reference on the first call makes any later call fail here instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, and after this the fragment must not touch
    // these views until it is bound again.
    target.progressBar = null;
    target.titleTv = null;
    target.closeButton = null;
    target.partyChargeTv = null;
    target.partyChargeIv = null;
    target.partyChargeB = null;
    target.supplierTv = null;
    target.supplierIv = null;
    target.supplierChargeB = null;
    target.tabsLayout = null;
    target.amountEt = null;
    target.receiveDateEt = null;
    target.recyclerView = null;
    target.referanceNumEt = null;
    target.noteEt = null;
    target.topLayout = null;
    target.btnSave = null;
    target.root = null;
    target.glassLayout = null;
    target.receivedByDriverSw = null;
  }
}
