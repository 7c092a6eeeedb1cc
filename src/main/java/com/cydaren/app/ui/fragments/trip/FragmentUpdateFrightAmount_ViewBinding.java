/*
 * Binds the update-freight sheet's views for ButterKnife. The constructor looks up each view in
 * the inflated layout by id and stores it in the matching field of the fragment; unbind clears
 * those fields and its own reference to the fragment. All lookups require the view, so a missing
 * id or a wrong view type throws while binding instead of leaving a null field.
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

public class FragmentUpdateFrightAmount_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already cleared.
   */
  private FragmentUpdateFrightAmount target;

  @UiThread
  public FragmentUpdateFrightAmount_ViewBinding(FragmentUpdateFrightAmount target, View source) {
    this.target = target;

    // Each lookup names the field so a failure message points at the binding that broke.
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
    // glassLayout is typed as a plain View, so no cast check is needed.
    target.glassLayout = Utils.findRequiredView(source, R.id.disable_glass_layout, "field 'glassLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUpdateFrightAmount target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment lives
    // on.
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
