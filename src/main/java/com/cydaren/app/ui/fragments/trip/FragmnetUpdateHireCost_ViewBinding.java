/*
 * Shows the hire-cost fragment's form by filling its view fields from a layout, and later clears
 * them. The constructor looks up each view by resource id under the given root and stores it in
 * the matching field of the target fragment. unbind drops the target and sets every field it
 * filled back to null. Each instance must be unbound at most once: the target reference is the
 * only record of whether the bindings are still live.
 */
package com.cydaren.app.ui.fragments.trip;

import android.view.View;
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmnetUpdateHireCost_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private FragmnetUpdateHireCost target;

  @UiThread
  public FragmnetUpdateHireCost_ViewBinding(FragmnetUpdateHireCost target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the given class; the quoted field name appears in that message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.totalBillingTypeEt = Utils.findRequiredViewAsType(source, R.id.total_billing_type_et, "field 'totalBillingTypeEt'", CustomEditTextNew.class);
    target.totalBillingCountEt = Utils.findRequiredViewAsType(source, R.id.total_billing_count_et, "field 'totalBillingCountEt'", CustomEditTextNew.class);
    target.billingTypeFreightTv = Utils.findRequiredViewAsType(source, R.id.billing_type_freight_tv, "field 'billingTypeFreightTv'", TextView.class);
    target.billingTypeFreightAmount = Utils.findRequiredViewAsType(source, R.id.billing_type_freight_amount, "field 'billingTypeFreightAmount'", TextView.class);
    target.billingTypeLyt = Utils.findRequiredViewAsType(source, R.id.billing_type_lyt, "field 'billingTypeLyt'", LinearLayout.class);
    target.totalEt = Utils.findRequiredViewAsType(source, R.id.total_et, "field 'totalEt'", CustomEditTextNew.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Untyped lookup, so glassLayout stays a plain View; the id is disable_glass_layout, not a
    // name matching the field.
    target.glassLayout = Utils.findRequiredView(source, R.id.disable_glass_layout, "field 'glassLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local so the fields can still be cleared after the instance field is nulled
    // below.
    FragmnetUpdateHireCost target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above instead of silently
    // succeeding.
    this.target = null;

    // Releases every view reference so the fragment no longer holds views that are no longer in
    // use.
    target.titleTv = null;
    target.closeButton = null;
    target.infoButton = null;
    target.infoLayout = null;
    target.recyclerView = null;
    target.totalBillingTypeEt = null;
    target.totalBillingCountEt = null;
    target.billingTypeFreightTv = null;
    target.billingTypeFreightAmount = null;
    target.billingTypeLyt = null;
    target.totalEt = null;
    target.topLayout = null;
    target.progressBar = null;
    target.btnSave = null;
    target.root = null;
    target.glassLayout = null;
  }
}
