/*
 * Binds the views of the profile update screen into fields of an ActivityProfileUpdate instance,
 * then clears them again later. The constructor looks up each view by resource id in a root view
 * and casts it to the field's declared type. unbind() gives the field set back up by setting every
 * bound field to null. Construction must come first, and unbind() may be called once only, since
 * the stored target is what unbind() reads and then clears.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class ActivityProfileUpdate_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; null once unbind() has run, and that null is how a
   * second unbind() is detected.
   */
  private ActivityProfileUpdate target;

  @UiThread
  public ActivityProfileUpdate_ViewBinding(ActivityProfileUpdate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProfileUpdate_ViewBinding(ActivityProfileUpdate target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent under source or the view is
    // not of the given class; the quoted text names the field in that error, so removing or
    // retyping one id in the layout makes construction fail.
    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'headerLogo'", ImageView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.profileIv = Utils.findRequiredViewAsType(source, R.id.profile_iv, "field 'profileIv'", ImageView.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'imageEdit'", RelativeLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.companyEt = Utils.findRequiredViewAsType(source, R.id.company_et, "field 'companyEt'", CustomEditTextNew.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
    target.businessProfileIv = Utils.findRequiredViewAsType(source, R.id.business_profile_iv, "field 'businessProfileIv'", ImageView.class);
    target.businessProfileTv = Utils.findRequiredViewAsType(source, R.id.business_profile_tv, "field 'businessProfileTv'", TextView.class);
    target.busineesCompanyTv = Utils.findRequiredViewAsType(source, R.id.businees_company_tv, "field 'busineesCompanyTv'", TextView.class);
    target.busineesNameTv = Utils.findRequiredViewAsType(source, R.id.businees_name_tv, "field 'busineesNameTv'", TextView.class);
    target.busineesMobileTv = Utils.findRequiredViewAsType(source, R.id.businees_mobile_tv, "field 'busineesMobileTv'", TextView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    target.busineesCardLayout = Utils.findRequiredViewAsType(source, R.id.businees_card_layout, "field 'busineesCardLayout'", LinearLayout.class);
    target.tellAboutTv = Utils.findRequiredViewAsType(source, R.id.tell_about_tv, "field 'tellAboutTv'", TextView.class);
    // cityEt and stateEt are expected to be CustomDropDownNew views, while the other text inputs
    // are CustomEditTextNew; the layout's view types must match these classes for the casts to
    // succeed.
    target.cityEt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'cityEt'", CustomDropDownNew.class);
    target.customFieldsLayout = Utils.findRequiredViewAsType(source, R.id.custom_fields_layout, "field 'customFieldsLayout'", LinearLayout.class);
    target.headerLogoCircle = Utils.findRequiredViewAsType(source, R.id.header_logo_circle, "field 'headerLogoCircle'", ImageView.class);
    target.messageSubTitle = Utils.findRequiredViewAsType(source, R.id.message_sub_title, "field 'messageSubTitle'", TextView.class);
    target.messageTitleCount = Utils.findRequiredViewAsType(source, R.id.message_title_count, "field 'messageTitleCount'", TextView.class);
    target.messageLeftTitle = Utils.findRequiredViewAsType(source, R.id.message_left_title, "field 'messageLeftTitle'", TextView.class);
    target.gstNumberEt = Utils.findRequiredViewAsType(source, R.id.gst_number_et, "field 'gstNumberEt'", CustomEditTextNew.class);
    target.gstProgressBar = Utils.findRequiredViewAsType(source, R.id.gst_progress_bar, "field 'gstProgressBar'", ProgressBar.class);
    // The field and id are spelled gstLayou in both code and layout, so a rename has to change
    // both together.
    target.gstLayou = Utils.findRequiredViewAsType(source, R.id.gst_layou, "field 'gstLayou'", LinearLayout.class);
    target.panEt = Utils.findRequiredViewAsType(source, R.id.pan_et, "field 'panEt'", CustomEditTextNew.class);
    target.companyAddressEt1 = Utils.findRequiredViewAsType(source, R.id.company_address_et1, "field 'companyAddressEt1'", CustomEditTextNew.class);
    target.companyAddressEt2 = Utils.findRequiredViewAsType(source, R.id.company_address_et2, "field 'companyAddressEt2'", CustomEditTextNew.class);
    target.stateEt = Utils.findRequiredViewAsType(source, R.id.state_et, "field 'stateEt'", CustomDropDownNew.class);
    target.pincodeEt = Utils.findRequiredViewAsType(source, R.id.pincode_et, "field 'pincodeEt'", CustomEditTextNew.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProfileUpdate target = this.target;
    // Guards against a second unbind(), which would otherwise silently null fields that may have
    // been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a failure below leaves this binding marked as
    // released.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no references to
    // these views; a field added to the constructor needs a matching line in this list.
    target.headerLogo = null;
    target.messageTitle = null;
    target.toolbar = null;
    target.profileIv = null;
    target.imageEdit = null;
    target.nameEt = null;
    target.companyEt = null;
    target.topLayout = null;
    target.btnGetStarted = null;
    target.businessProfileIv = null;
    target.businessProfileTv = null;
    target.busineesCompanyTv = null;
    target.busineesNameTv = null;
    target.busineesMobileTv = null;
    target.shareLayout = null;
    target.busineesCardLayout = null;
    target.tellAboutTv = null;
    target.cityEt = null;
    target.customFieldsLayout = null;
    target.headerLogoCircle = null;
    target.messageSubTitle = null;
    target.messageTitleCount = null;
    target.messageLeftTitle = null;
    target.gstNumberEt = null;
    target.gstProgressBar = null;
    target.gstLayou = null;
    target.panEt = null;
    target.companyAddressEt1 = null;
    target.companyAddressEt2 = null;
    target.stateEt = null;
    target.pincodeEt = null;
  }
}
