/*
 * Binds each of the 24 views that ActivityAddBankDetails reads by resource id and stores it in the
 * activity's matching field, then sets those fields back to null in unbind. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws if the id is absent from the inflated layout
 * or the view has a different type. The error message names the field. So the constructor must run
 * after the activity's content view is set, and the layout, the activity's field types and these
 * lookups must change together. unbind may be called once per binder.
 */
package com.cydaren.app.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDown;
import com.cydaren.app.ui.custom_views.CustomEditText;
import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public class ActivityAddBankDetails_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ActivityAddBankDetails target;

  @UiThread
  public ActivityAddBankDetails_ViewBinding(ActivityAddBankDetails target) {
    // Uses the window's decor view as the search root, so every id in the whole window can be
    // found, but only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAddBankDetails_ViewBinding(ActivityAddBankDetails target, View source) {
    // Stored first so unbind can reach the same activity later.
    this.target = target;

    // If an id here is renamed or removed in the layout, this throws when the screen opens, not at
    // compile time.
    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.header_logo, "field 'headerLogo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.accountNumberEt = Utils.findRequiredViewAsType(source, R.id.account_number_et, "field 'accountNumberEt'", CustomEditText.class);
    target.confirmAccountNumberEt = Utils.findRequiredViewAsType(source, R.id.confirm_account_number_et, "field 'confirmAccountNumberEt'", CustomEditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditText.class);
    target.ifscCodeEt = Utils.findRequiredViewAsType(source, R.id.ifsc_code_et, "field 'ifscCodeEt'", CustomEditText.class);
    target.firstProductImg = Utils.findRequiredViewAsType(source, R.id.first_product_img, "field 'firstProductImg'", SquareImageView.class);
    target.productImage1Delete = Utils.findRequiredViewAsType(source, R.id.product_image1_delete, "field 'productImage1Delete'", ImageButton.class);
    target.viewPodImage = Utils.findRequiredViewAsType(source, R.id.view_pod_image, "field 'viewPodImage'", RelativeLayout.class);
    target.imageSelectButton = Utils.findRequiredViewAsType(source, R.id.image_select_button, "field 'imageSelectButton'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", NestedScrollView.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.accountNumberTv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'accountNumberTv'", TextView.class);
    target.accountHolderNameTv = Utils.findRequiredViewAsType(source, R.id.account_holder_name_tv, "field 'accountHolderNameTv'", TextView.class);
    target.ifscCodeTv = Utils.findRequiredViewAsType(source, R.id.ifsc_code_tv, "field 'ifscCodeTv'", TextView.class);
    target.detailsDisplay = Utils.findRequiredViewAsType(source, R.id.details_display, "field 'detailsDisplay'", LinearLayout.class);
    target.detailsInput = Utils.findRequiredViewAsType(source, R.id.details_input, "field 'detailsInput'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", MaterialButton.class);
    target.upiAccountNumberEt = Utils.findRequiredViewAsType(source, R.id.upi_account_number_et, "field 'upiAccountNumberEt'", CustomEditText.class);
    target.upiCodeTv = Utils.findRequiredViewAsType(source, R.id.upi_code_tv, "field 'upiCodeTv'", TextView.class);
    target.bankDetailsDisplayLayout = Utils.findRequiredViewAsType(source, R.id.bank_details_display_layout, "field 'bankDetailsDisplayLayout'", LinearLayout.class);
    target.upiDetailsDisplayLayout = Utils.findRequiredViewAsType(source, R.id.upi_details_display_layout, "field 'upiDetailsDisplayLayout'", LinearLayout.class);
    // Declared as CustomDropDown rather than CustomEditText, so the layout element with this id
    // must be that type or the cast check fails.
    target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bankNameEt'", CustomDropDown.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and clears it before nulling the views, so a second call finds
    // null and throws instead of running twice.
    ActivityAddBankDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the activity stops referencing the views; any
    // field added to the constructor needs a matching line here.
    target.headerLogo = null;
    target.toolbar = null;
    target.accountNumberEt = null;
    target.confirmAccountNumberEt = null;
    target.nameEt = null;
    target.ifscCodeEt = null;
    target.firstProductImg = null;
    target.productImage1Delete = null;
    target.viewPodImage = null;
    target.imageSelectButton = null;
    target.topLayout = null;
    target.btnGetStarted = null;
    target.messageTitle = null;
    target.accountNumberTv = null;
    target.accountHolderNameTv = null;
    target.ifscCodeTv = null;
    target.detailsDisplay = null;
    target.detailsInput = null;
    target.btnShare = null;
    target.upiAccountNumberEt = null;
    target.upiCodeTv = null;
    target.bankDetailsDisplayLayout = null;
    target.upiDetailsDisplayLayout = null;
    target.bankNameEt = null;
  }
}
