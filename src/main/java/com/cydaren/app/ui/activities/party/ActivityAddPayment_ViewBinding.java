/*
 * Looks up the payment form's views in a layout tree and stores each one into a field of an
 * ActivityAddPayment, then clears those fields again on unbind. The two-argument constructor does
 * all the lookups, and the one-argument constructor just passes the window's decor view as the
 * tree to search. The target field is shared state: it is set once at construction and nulled on
 * the first unbind, so unbind works only once per instance. Any field bound in the constructor
 * needs a matching null assignment in unbind.
 */
package com.cydaren.app.ui.activities.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class ActivityAddPayment_ViewBinding implements Unbinder {
  /**
   * Activity whose view fields are filled in; null once unbind has run, which is how a second
   * unbind is detected.
   */
  private ActivityAddPayment target;

  @UiThread
  public ActivityAddPayment_ViewBinding(ActivityAddPayment target) {
    // Searches the whole window, so it must run after the activity's content layout is set;
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddPayment_ViewBinding(ActivityAddPayment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view is not of the given class, so a layout missing any of these ids fails here at bind
    // time rather than later.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageRightTitle = Utils.findRequiredViewAsType(source, R.id.message_right_title, "field 'messageRightTitle'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.totalBalanceTv = Utils.findRequiredViewAsType(source, R.id.total_balance_tv, "field 'totalBalanceTv'", TextView.class);
    target.advanceAmountEt = Utils.findRequiredViewAsType(source, R.id.advance_amount_et, "field 'advanceAmountEt'", CustomEditTextNew.class);
    target.paymentModeEt = Utils.findRequiredViewAsType(source, R.id.payment_mode_et, "field 'paymentModeEt'", CustomDropDownNew.class);
    target.paymentDateEt = Utils.findRequiredViewAsType(source, R.id.payment_date_et, "field 'paymentDateEt'", CustomDropDownNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.receivedByDriverSw = Utils.findRequiredViewAsType(source, R.id.received_by_driver_sw, "field 'receivedByDriverSw'", SwitchMaterial.class);
    target.driverEt = Utils.findRequiredViewAsType(source, R.id.driver_et, "field 'driverEt'", CustomDropDownNew.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.messageIcon = Utils.findRequiredViewAsType(source, R.id.message_icon, "field 'messageIcon'", ImageView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Only this view is fetched without a class argument, so no type check is done and any view
    // with this id is accepted.
    target.glassLayout = Utils.findRequiredView(source, R.id.disable_glass_layout, "field 'glassLayout'");
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.referanceNumEt = Utils.findRequiredViewAsType(source, R.id.referance_num_et, "field 'referanceNumEt'", CustomEditTextNew.class);
    target.totalBalanceLableTv = Utils.findRequiredViewAsType(source, R.id.total_balance_lable_tv, "field 'totalBalanceLableTv'", TextView.class);
    target.partyTv = Utils.findRequiredViewAsType(source, R.id.party_tv, "field 'partyTv'", TextView.class);
    target.driverLayout = Utils.findRequiredViewAsType(source, R.id.driver_layout, "field 'driverLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is read into a local and cleared before the fields are touched, so a repeated
    // call hits the null check and throws instead of clearing twice.
    ActivityAddPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor set, so the activity no longer points at its
    // views after unbinding; this list must stay in step with the constructor's assignments.
    target.messageTitle = null;
    target.messageRightTitle = null;
    target.subMessageTitle = null;
    target.toolbar = null;
    target.partyNameTv = null;
    target.totalBalanceTv = null;
    target.advanceAmountEt = null;
    target.paymentModeEt = null;
    target.paymentDateEt = null;
    target.noteEt = null;
    target.receivedByDriverSw = null;
    target.driverEt = null;
    target.recyclerView = null;
    target.messageIcon = null;
    target.messageTv = null;
    target.messageLayout = null;
    target.btnSave = null;
    target.root = null;
    target.glassLayout = null;
    target.topLayout = null;
    target.referanceNumEt = null;
    target.totalBalanceLableTv = null;
    target.partyTv = null;
    target.driverLayout = null;
  }
}
