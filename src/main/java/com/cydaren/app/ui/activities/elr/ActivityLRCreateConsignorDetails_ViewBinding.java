/*
 * Connects the views of an ActivityLRCreateConsignorDetails screen to that activity's fields and
 * later detaches them, as a ButterKnife Unbinder. The constructor looks up each view by resource
 * id under a root view and assigns it to the matching field on the target. unbind sets those same
 * fields back to null so the activity no longer holds the view tree. The only state shared between
 * the two steps is the target reference, and clearing it makes a second unbind fail. The layout
 * must be inflated before construction.
 */
package com.cydaren.app.ui.activities.elr;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class ActivityLRCreateConsignorDetails_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. The constructor sets it and unbind clears it, so null means
   * the bindings have already been released.
   */
  private ActivityLRCreateConsignorDetails target;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * window. setContentView must already have run, or the first required lookup throws.
   */
  @UiThread
  public ActivityLRCreateConsignorDetails_ViewBinding(ActivityLRCreateConsignorDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup against source, which can be any root view holding these ids, and writes
   * the results straight into the target's fields.
   */
  @UiThread
  public ActivityLRCreateConsignorDetails_ViewBinding(ActivityLRCreateConsignorDetails target,
      View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the view to the given class. If
    // the id is absent, it throws IllegalStateException using the quoted field description, and it
    // also fails if the view is of another class. A failure stops the constructor at that view,
    // and fields assigned before it stay set.
    target.titleStatus = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'titleStatus'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These four lookups pass no class, so each field receives a plain View and any widget type is
    // accepted; a missing id still throws.
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view1, "field 'lineView1'");
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.lineView3 = Utils.findRequiredView(source, R.id.line_view3, "field 'lineView3'");
    target.lineView4 = Utils.findRequiredView(source, R.id.line_view4, "field 'lineView4'");
    // The add and edit controls are bound as MaterialRippleLayout, so the layout must use that
    // wrapper under each of these ids or the cast fails.
    target.addConsignorButton = Utils.findRequiredViewAsType(source, R.id.add_consignor_button, "field 'addConsignorButton'", MaterialRippleLayout.class);
    target.consignorNameTv = Utils.findRequiredViewAsType(source, R.id.consignor_name_tv, "field 'consignorNameTv'", TextView.class);
    target.consignorGstNumberTv = Utils.findRequiredViewAsType(source, R.id.consignor_gst_number_tv, "field 'consignorGstNumberTv'", TextView.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.button_edit, "field 'buttonEdit'", MaterialRippleLayout.class);
    target.consignorStateTv = Utils.findRequiredViewAsType(source, R.id.consignor_state_tv, "field 'consignorStateTv'", TextView.class);
    target.consignorNumberTv = Utils.findRequiredViewAsType(source, R.id.consignor_number_tv, "field 'consignorNumberTv'", TextView.class);
    target.consignorDetailsLayout = Utils.findRequiredViewAsType(source, R.id.consignor_details_layout, "field 'consignorDetailsLayout'", LinearLayout.class);
    target.addConsigneeButton = Utils.findRequiredViewAsType(source, R.id.add_consignee_button, "field 'addConsigneeButton'", MaterialRippleLayout.class);
    target.consigneeNameTv = Utils.findRequiredViewAsType(source, R.id.consignee_name_tv, "field 'consigneeNameTv'", TextView.class);
    target.consigneeGstNumberTv = Utils.findRequiredViewAsType(source, R.id.consignee_gst_number_tv, "field 'consigneeGstNumberTv'", TextView.class);
    target.consigneeButtonEdit = Utils.findRequiredViewAsType(source, R.id.consignee_button_edit, "field 'consigneeButtonEdit'", MaterialRippleLayout.class);
    target.consigneeNumberTv = Utils.findRequiredViewAsType(source, R.id.consignee_number_tv, "field 'consigneeNumberTv'", TextView.class);
    target.consigneeDetailsLayout = Utils.findRequiredViewAsType(source, R.id.consignee_details_layout, "field 'consigneeDetailsLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", MaterialButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttonsLayout'", LinearLayout.class);
    // The date is bound as a TextView and the number as an EditText; the activity's field types
    // must accept these classes for the assignments to compile.
    target.lrDateInput = Utils.findRequiredViewAsType(source, R.id.lr_date_input, "field 'lrDateInput'", TextView.class);
    target.lrNumberInput = Utils.findRequiredViewAsType(source, R.id.lr_number_input, "field 'lrNumberInput'", EditText.class);
    target.consignorAddressTv1 = Utils.findRequiredViewAsType(source, R.id.consignor_address_tv1, "field 'consignorAddressTv1'", TextView.class);
    target.consignorAddressTv2 = Utils.findRequiredViewAsType(source, R.id.consignor_address_tv2, "field 'consignorAddressTv2'", TextView.class);
    target.consigneeAddressTv1 = Utils.findRequiredViewAsType(source, R.id.consignee_address_tv1, "field 'consigneeAddressTv1'", TextView.class);
    target.consigneeAddressTv2 = Utils.findRequiredViewAsType(source, R.id.consignee_address_tv2, "field 'consigneeAddressTv2'", TextView.class);
    target.consignorPincodeTv = Utils.findRequiredViewAsType(source, R.id.consignor_pincode_tv, "field 'consignorPincodeTv'", TextView.class);
    target.consigneePincodeTv = Utils.findRequiredViewAsType(source, R.id.consignee_pincode_tv, "field 'consigneePincodeTv'", TextView.class);
    target.consigneeStateTv = Utils.findRequiredViewAsType(source, R.id.consignee_state_tv, "field 'consigneeStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLRCreateConsignorDetails target = this.target;
    // A repeated call finds target already null and throws, which reports double unbinding instead
    // of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field assigned in the constructor. A view added there needs a matching line
    // here, or the activity keeps that view after unbinding.
    target.titleStatus = null;
    target.subMessageTitle = null;
    target.toolbar = null;
    target.lineView1 = null;
    target.lineView2 = null;
    target.lineView3 = null;
    target.lineView4 = null;
    target.addConsignorButton = null;
    target.consignorNameTv = null;
    target.consignorGstNumberTv = null;
    target.buttonEdit = null;
    target.consignorStateTv = null;
    target.consignorNumberTv = null;
    target.consignorDetailsLayout = null;
    target.addConsigneeButton = null;
    target.consigneeNameTv = null;
    target.consigneeGstNumberTv = null;
    target.consigneeButtonEdit = null;
    target.consigneeNumberTv = null;
    target.consigneeDetailsLayout = null;
    target.topLayout = null;
    target.swipeRefreshLayout = null;
    target.btnBack = null;
    target.btnSave = null;
    target.buttonsLayout = null;
    target.lrDateInput = null;
    target.lrNumberInput = null;
    target.consignorAddressTv1 = null;
    target.consignorAddressTv2 = null;
    target.consigneeAddressTv1 = null;
    target.consigneeAddressTv2 = null;
    target.consignorPincodeTv = null;
    target.consigneePincodeTv = null;
    target.consigneeStateTv = null;
  }
}
