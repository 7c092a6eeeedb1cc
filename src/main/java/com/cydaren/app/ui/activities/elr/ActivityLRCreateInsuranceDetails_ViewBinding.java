/*
 * Binds the views of an ActivityLRCreateInsuranceDetails screen into that activity's fields and
 * releases them again, following the same Unbinder contract as the consignor screen. Construction
 * resolves each resource id under a root view, with a type check for each id except the four line
 * views. unbind nulls the same set of fields and drops the target reference, so it works only once
 * per binding.
 */
package com.cydaren.app.ui.activities.elr;

import android.view.View;
import android.widget.ImageView;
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class ActivityLRCreateInsuranceDetails_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the bindings as
   * cleared.
   */
  private ActivityLRCreateInsuranceDetails target;

  /**
   * Searches the activity's whole decor view, so this overload needs the content view in place
   * before it is called.
   */
  @UiThread
  public ActivityLRCreateInsuranceDetails_ViewBinding(ActivityLRCreateInsuranceDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the activity's fields from views found under source. Any required id that is missing
   * aborts the binding with an exception.
   */
  @UiThread
  public ActivityLRCreateInsuranceDetails_ViewBinding(ActivityLRCreateInsuranceDetails target,
      View source) {
    this.target = target;

    // Each lookup both requires the id to exist and requires the view to be an instance of the
    // named class. The quoted string is only used to name the field in the error message.
    target.titleStatus = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'titleStatus'", TextView.class);
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Untyped lookups, so the layout may use any view class for these four ids.
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view1, "field 'lineView1'");
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.lineView3 = Utils.findRequiredView(source, R.id.line_view3, "field 'lineView3'");
    target.lineView4 = Utils.findRequiredView(source, R.id.line_view4, "field 'lineView4'");
    target.addInsuranceButton = Utils.findRequiredViewAsType(source, R.id.add_insurance_button, "field 'addInsuranceButton'", MaterialRippleLayout.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.button_edit, "field 'buttonEdit'", MaterialRippleLayout.class);
    target.insurancePolicyNoTv = Utils.findRequiredViewAsType(source, R.id.insurance_policy_no_tv, "field 'insurancePolicyNoTv'", TextView.class);
    target.insuredOnTv = Utils.findRequiredViewAsType(source, R.id.insured_on_tv, "field 'insuredOnTv'", TextView.class);
    target.ristTypetv = Utils.findRequiredViewAsType(source, R.id.rist_typetv, "field 'ristTypetv'", TextView.class);
    target.insuredValueTv = Utils.findRequiredViewAsType(source, R.id.insured_value_tv, "field 'insuredValueTv'", TextView.class);
    target.insuranceDetailsLayout = Utils.findRequiredViewAsType(source, R.id.insurance_details_layout, "field 'insuranceDetailsLayout'", LinearLayout.class);
    // The three text inputs must be CustomEditTextNew instances in the layout; a plain EditText
    // under these ids would fail the cast.
    target.waybillEt = Utils.findRequiredViewAsType(source, R.id.waybill_et, "field 'waybillEt'", CustomEditTextNew.class);
    target.goodsInvoiceNoEt = Utils.findRequiredViewAsType(source, R.id.goods_invoice_no_et, "field 'goodsInvoiceNoEt'", CustomEditTextNew.class);
    target.invoiceValueEt = Utils.findRequiredViewAsType(source, R.id.invoice_value_et, "field 'invoiceValueEt'", CustomEditTextNew.class);
    target.termsAndConditionsButtonEdit = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_button_edit, "field 'termsAndConditionsButtonEdit'", MaterialRippleLayout.class);
    target.addSignatureButton = Utils.findRequiredViewAsType(source, R.id.add_signature_button, "field 'addSignatureButton'", MaterialRippleLayout.class);
    target.signatureButtonEdit = Utils.findRequiredViewAsType(source, R.id.signature_button_edit, "field 'signatureButtonEdit'", MaterialRippleLayout.class);
    // The signature image, its switch and its container are each bound separately, so the layout
    // must provide all three ids.
    target.signatureIv = Utils.findRequiredViewAsType(source, R.id.signature_iv, "field 'signatureIv'", ImageView.class);
    target.addSignatureRb = Utils.findRequiredViewAsType(source, R.id.add_signature_rb, "field 'addSignatureRb'", SwitchMaterial.class);
    target.signatureLayout = Utils.findRequiredViewAsType(source, R.id.signature_layout, "field 'signatureLayout'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", MaterialButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttonsLayout'", LinearLayout.class);
    // The provider and terms views are looked up last, but the lookup order has no effect beyond
    // which missing id is reported first.
    target.providerIv = Utils.findRequiredViewAsType(source, R.id.provider_iv, "field 'providerIv'", ImageView.class);
    target.providerTv = Utils.findRequiredViewAsType(source, R.id.provider_tv, "field 'providerTv'", TextView.class);
    target.termsAndConditionsTv = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_tv, "field 'termsAndConditionsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLRCreateInsuranceDetails target = this.target;
    // Throws on a second call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so this object keeps no link to the
    // activity afterwards.
    this.target = null;

    // Mirrors the constructor field for field; adding or removing a binding above needs the same
    // change here.
    target.titleStatus = null;
    target.subMessageTitle = null;
    target.toolbar = null;
    target.lineView1 = null;
    target.lineView2 = null;
    target.lineView3 = null;
    target.lineView4 = null;
    target.addInsuranceButton = null;
    target.buttonEdit = null;
    target.insurancePolicyNoTv = null;
    target.insuredOnTv = null;
    target.ristTypetv = null;
    target.insuredValueTv = null;
    target.insuranceDetailsLayout = null;
    target.waybillEt = null;
    target.goodsInvoiceNoEt = null;
    target.invoiceValueEt = null;
    target.termsAndConditionsButtonEdit = null;
    target.addSignatureButton = null;
    target.signatureButtonEdit = null;
    target.signatureIv = null;
    target.addSignatureRb = null;
    target.signatureLayout = null;
    target.topLayout = null;
    target.swipeRefreshLayout = null;
    target.btnBack = null;
    target.btnSave = null;
    target.buttonsLayout = null;
    target.providerIv = null;
    target.providerTv = null;
    target.termsAndConditionsTv = null;
  }
}
