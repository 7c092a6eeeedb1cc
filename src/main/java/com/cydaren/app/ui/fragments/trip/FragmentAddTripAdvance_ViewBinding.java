/*
 * Looks up each view the add-trip-advance screen needs by its resource id and writes it into the
 * matching field of a FragmentAddTripAdvance, then clears those fields again on unbind. The
 * constructor does all lookups at once against an already inflated layout root and must run on the
 * UI thread. unbind reverses the binding exactly once and leaves every bound field null, so the
 * fragment must not touch these views after that call.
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

public class FragmentAddTripAdvance_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is held only until unbind, which sets it to null and
   * relies on that null to detect a second call.
   */
  private FragmentAddTripAdvance target;

  /**
   * Each lookup searches source, so source must be the inflated root that contains every listed
   * id. One missing id or a view of the wrong type stops binding with an IllegalStateException
   * whose message includes the quoted field description.
   */
  @UiThread
  public FragmentAddTripAdvance_ViewBinding(FragmentAddTripAdvance target, View source) {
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
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", CustomEditTextNew.class);
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.referanceNumEt = Utils.findRequiredViewAsType(source, R.id.referance_num_et, "field 'referanceNumEt'", CustomEditTextNew.class);
    target.receivedByDriverSw = Utils.findRequiredViewAsType(source, R.id.received_by_driver_sw, "field 'receivedByDriverSw'", SwitchMaterial.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Uses the untyped lookup because the field is a plain View. The id disable_glass_layout is
    // stored under the name glassLayout, so search by id, not by field name, when editing the
    // layout.
    target.glassLayout = Utils.findRequiredView(source, R.id.disable_glass_layout, "field 'glassLayout'");
    target.paymentProgressBar = Utils.findRequiredViewAsType(source, R.id.payment_progress_bar, "field 'paymentProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddTripAdvance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that a repeated call fails at the check above.
    this.target = null;

    // Dropping each reference lets the discarded view tree be garbage collected while the fragment
    // object itself lives on.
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
    target.receivedByDriverSw = null;
    target.noteEt = null;
    target.topLayout = null;
    target.progressBar = null;
    target.btnSave = null;
    target.root = null;
    target.glassLayout = null;
    target.paymentProgressBar = null;
  }
}
