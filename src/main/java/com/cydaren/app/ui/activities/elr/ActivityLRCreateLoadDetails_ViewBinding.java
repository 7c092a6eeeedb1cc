/*
 * Wires the views of the LR load-details screen into the fields of ActivityLRCreateLoadDetails and
 * later releases them. Building this object looks up each view by resource id under a root view
 * and stores it in the matching activity field. unbind sets those same fields back to null and
 * drops the activity reference. Create it once the layout is in place and call unbind at most
 * once; a second call throws.
 */
package com.cydaren.app.ui.activities.elr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Implements Butter Knife's Unbinder, so whoever keeps this object can release every view
 * reference with one unbind call.
 */
public class ActivityLRCreateLoadDetails_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ActivityLRCreateLoadDetails target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; the content layout must already be inflated or the required lookups fail.
   */
  @UiThread
  public ActivityLRCreateLoadDetails_ViewBinding(ActivityLRCreateLoadDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the named class, so
   * a layout edit that drops or retypes one of these ids fails here, at bind time, rather than at
   * first use.
   */
  @UiThread
  public ActivityLRCreateLoadDetails_ViewBinding(ActivityLRCreateLoadDetails target, View source) {
    this.target = target;

    // The quoted field description is only used in the exception message when the lookup fails.
    target.titleStatus = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'titleStatus'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // lineView1 to lineView4 and endTimeDot are fetched without a type check, so their fields can
    // only be used as plain View.
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view1, "field 'lineView1'");
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.lineView3 = Utils.findRequiredView(source, R.id.line_view3, "field 'lineView3'");
    target.lineView4 = Utils.findRequiredView(source, R.id.line_view4, "field 'lineView4'");
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
    target.driverLyt = Utils.findRequiredViewAsType(source, R.id.driver_lyt, "field 'driverLyt'", LinearLayout.class);
    target.vendorNameTv = Utils.findRequiredViewAsType(source, R.id.vendor_name_tv, "field 'vendorNameTv'", TextView.class);
    target.vendorLyt = Utils.findRequiredViewAsType(source, R.id.vendor_lyt, "field 'vendorLyt'", LinearLayout.class);
    target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
    target.endTimeDot = Utils.findRequiredView(source, R.id.end_time_dot, "field 'endTimeDot'");
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.billingTypeTv = Utils.findRequiredViewAsType(source, R.id.billing_type_tv, "field 'billingTypeTv'", TextView.class);
    target.billingUnitCostTv = Utils.findRequiredViewAsType(source, R.id.billing_unit_cost_tv, "field 'billingUnitCostTv'", TextView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", TextView.class);
    target.freightAmountTv = Utils.findRequiredViewAsType(source, R.id.freight_amount_tv, "field 'freightAmountTv'", TextView.class);
    target.billingDetailsTv = Utils.findRequiredViewAsType(source, R.id.billing_details_tv, "field 'billingDetailsTv'", TextView.class);
    target.balancePendingTv = Utils.findRequiredViewAsType(source, R.id.balance_pending_tv, "field 'balancePendingTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // materialCategoryEt and unitsEt are CustomDropDownNew, while bagsCountEt, gsPercentageEt and
    // weightEt are CustomEditTextNew; swapping a widget type in the layout means changing both the
    // class here and the field type.
    target.materialCategoryEt = Utils.findRequiredViewAsType(source, R.id.material_category_et, "field 'materialCategoryEt'", CustomDropDownNew.class);
    target.bagsCountEt = Utils.findRequiredViewAsType(source, R.id.bags_count_et, "field 'bagsCountEt'", CustomEditTextNew.class);
    target.freightPaidRadioButtonGroup = Utils.findRequiredViewAsType(source, R.id.freight_paid_radio_button_group, "field 'freightPaidRadioButtonGroup'", RadioGroup.class);
    // The field name gstAidByRadioButtonGroup and the id gst_paid_by_radio_button_group differ, so
    // a search for either name finds only one of them.
    target.gstAidByRadioButtonGroup = Utils.findRequiredViewAsType(source, R.id.gst_paid_by_radio_button_group, "field 'gstAidByRadioButtonGroup'", RadioGroup.class);
    target.gsPercentageEt = Utils.findRequiredViewAsType(source, R.id.gs_percentage_et, "field 'gsPercentageEt'", CustomEditTextNew.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.billingDetailsLayout = Utils.findRequiredViewAsType(source, R.id.billing_details_layout, "field 'billingDetailsLayout'", LinearLayout.class);
    // Each freight and GST radio button is bound on its own as well as through its RadioGroup, so
    // the activity can reach a single button directly as well as through the group.
    target.consignorFreightRb = Utils.findRequiredViewAsType(source, R.id.consignor_freight_rb, "field 'consignorFreightRb'", MaterialRadioButton.class);
    target.consigneeFreightRb = Utils.findRequiredViewAsType(source, R.id.consignee_freight_rb, "field 'consigneeFreightRb'", MaterialRadioButton.class);
    target.agnetFreightRb = Utils.findRequiredViewAsType(source, R.id.agnet_freight_rb, "field 'agnetFreightRb'", MaterialRadioButton.class);
    target.consignorGstPaidRb = Utils.findRequiredViewAsType(source, R.id.consignor_gst_paid_rb, "field 'consignorGstPaidRb'", MaterialRadioButton.class);
    target.consigneeGstPaidRb = Utils.findRequiredViewAsType(source, R.id.consignee_gst_paid_rb, "field 'consigneeGstPaidRb'", MaterialRadioButton.class);
    target.agnetGstPaidRb = Utils.findRequiredViewAsType(source, R.id.agnet_gst_paid_rb, "field 'agnetGstPaidRb'", MaterialRadioButton.class);
    target.partyChanrgesLayout = Utils.findRequiredViewAsType(source, R.id.party_chanrges_layout, "field 'partyChanrgesLayout'", LinearLayout.class);
    target.gstPaidByLayout = Utils.findRequiredViewAsType(source, R.id.gst_paid_by_layout, "field 'gstPaidByLayout'", LinearLayout.class);
    target.weightEt = Utils.findRequiredViewAsType(source, R.id.weight_et, "field 'weightEt'", CustomEditTextNew.class);
    target.unitsEt = Utils.findRequiredViewAsType(source, R.id.units_et, "field 'unitsEt'", CustomDropDownNew.class);
  }

  /**
   * Copies the target to a local and nulls this.target before clearing, so a second call fails the
   * null check instead of clearing a released activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityLRCreateLoadDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here, 43 in all; this list has to stay in
    // step with the constructor, or a view would stay referenced after unbind.
    target.titleStatus = null;
    target.subMessageTitle = null;
    target.toolbar = null;
    target.lineView1 = null;
    target.lineView2 = null;
    target.lineView3 = null;
    target.lineView4 = null;
    target.partyNameTv = null;
    target.driverNameTv = null;
    target.driverLyt = null;
    target.vendorNameTv = null;
    target.vendorLyt = null;
    target.startLocationTv = null;
    target.startTimeTv = null;
    target.endLocationTv = null;
    target.endTimeDot = null;
    target.endTimeTv = null;
    target.billingTypeTv = null;
    target.billingUnitCostTv = null;
    target.infoButton = null;
    target.freightAmountTv = null;
    target.billingDetailsTv = null;
    target.balancePendingTv = null;
    target.recyclerView = null;
    target.materialCategoryEt = null;
    target.bagsCountEt = null;
    target.freightPaidRadioButtonGroup = null;
    target.gstAidByRadioButtonGroup = null;
    target.gsPercentageEt = null;
    target.topLayout = null;
    target.swipeRefreshLayout = null;
    target.btnSave = null;
    target.billingDetailsLayout = null;
    target.consignorFreightRb = null;
    target.consigneeFreightRb = null;
    target.agnetFreightRb = null;
    target.consignorGstPaidRb = null;
    target.consigneeGstPaidRb = null;
    target.agnetGstPaidRb = null;
    target.partyChanrgesLayout = null;
    target.gstPaidByLayout = null;
    target.weightEt = null;
    target.unitsEt = null;
  }
}
