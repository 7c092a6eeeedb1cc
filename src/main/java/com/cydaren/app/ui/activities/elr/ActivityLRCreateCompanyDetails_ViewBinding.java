/*
 * Finds the views of the company details screen by resource id and assigns them straight into the
 * activity's fields, then clears those fields again on unbind. One constructor uses the activity's
 * whole window as the search root; the other accepts any root view. The target reference is the
 * only shared state: it is set once at construction, and unbind checks it and clears it, so a
 * binding can be unbound only once.
 */
package com.cydaren.app.ui.activities.elr;

import android.view.View;
import android.widget.ProgressBar;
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
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public class ActivityLRCreateCompanyDetails_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private ActivityLRCreateCompanyDetails target;

  @UiThread
  public ActivityLRCreateCompanyDetails_ViewBinding(ActivityLRCreateCompanyDetails target) {
    // The decor view is the root of the entire window, so every id below is searched across all of
    // the activity's content, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLRCreateCompanyDetails_ViewBinding(ActivityLRCreateCompanyDetails target,
      View source) {
    this.target = target;

    // The view must exist under the source root and have the given type. The quoted text names the
    // field, so a failed lookup reports which field could not be bound.
    target.subMessageTitle = Utils.findRequiredViewAsType(source, R.id.sub_message_title, "field 'subMessageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The four line views are looked up without a type, so their fields receive a plain View with
    // no cast.
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view1, "field 'lineView1'");
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view2, "field 'lineView2'");
    target.lineView3 = Utils.findRequiredView(source, R.id.line_view3, "field 'lineView3'");
    target.lineView4 = Utils.findRequiredView(source, R.id.line_view4, "field 'lineView4'");
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.gstNumberTv = Utils.findRequiredViewAsType(source, R.id.gst_number_tv, "field 'gstNumberTv'", TextView.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.button_edit, "field 'buttonEdit'", MaterialRippleLayout.class);
    target.pincodeTv = Utils.findRequiredViewAsType(source, R.id.pincode_tv, "field 'pincodeTv'", TextView.class);
    target.mobileNumberTv = Utils.findRequiredViewAsType(source, R.id.mobile_number_tv, "field 'mobileNumberTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'emailTv'", TextView.class);
    // The scroll container and the refresh layout are bound like any other view. Any view whose id
    // is missing from the layout makes the whole constructor fail.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleStatus = Utils.findRequiredViewAsType(source, R.id.title_status, "field 'titleStatus'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.companyAddressTv1 = Utils.findRequiredViewAsType(source, R.id.company_address_tv1, "field 'companyAddressTv1'", TextView.class);
    target.companyAddressTv2 = Utils.findRequiredViewAsType(source, R.id.company_address_tv2, "field 'companyAddressTv2'", TextView.class);
    target.profileIv = Utils.findRequiredViewAsType(source, R.id.profile_iv, "field 'profileIv'", RoundedImageView.class);
    target.logoTv = Utils.findRequiredViewAsType(source, R.id.logo_tv, "field 'logoTv'", TextView.class);
    target.addSignatureRb = Utils.findRequiredViewAsType(source, R.id.add_signature_rb, "field 'addSignatureRb'", SwitchMaterial.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.panNumberTv = Utils.findRequiredViewAsType(source, R.id.pan_number_tv, "field 'panNumberTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or these fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityLRCreateCompanyDetails target = this.target;
    // A second call reaches this check with a null target and throws instead of nulling fields on
    // an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later call sees the cleared state, even if a
    // step below fails.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the activity must
    // not touch these fields after unbinding.
    target.subMessageTitle = null;
    target.toolbar = null;
    target.lineView1 = null;
    target.lineView2 = null;
    target.lineView3 = null;
    target.lineView4 = null;
    target.companyNameTv = null;
    target.gstNumberTv = null;
    target.buttonEdit = null;
    target.pincodeTv = null;
    target.mobileNumberTv = null;
    target.emailTv = null;
    target.topLayout = null;
    target.swipeRefreshLayout = null;
    target.titleStatus = null;
    target.btnSave = null;
    target.companyAddressTv1 = null;
    target.companyAddressTv2 = null;
    target.profileIv = null;
    target.logoTv = null;
    target.addSignatureRb = null;
    target.progressBar = null;
    target.stateTv = null;
    target.panNumberTv = null;
  }
}
