/*
 * Fills fifteen fields of a FragmentAddTruck from views in its inflated layout, and clears them on
 * unbind. The constructor resolves each field by resource id with ButterKnife's required lookup.
 * The layout must therefore hold every id, each with a view that can be cast to the field's type,
 * or the constructor throws at the first gap. unbind may run once: it drops the target first, then
 * nulls each field, and a repeat call throws.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddTruck_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check there uses it to detect a repeated call.
   */
  private FragmentAddTruck target;

  /**
   * Must run on the UI thread, with source as the root view to search. Once it returns, every one
   * of the fifteen fields refers to a view from that layout.
   */
  @UiThread
  public FragmentAddTruck_ViewBinding(FragmentAddTruck target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    // This id is camelCase, unlike the rest, and must match the layout exactly for the lookup to
    // succeed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.truckNoEt = Utils.findRequiredViewAsType(source, R.id.truck_no_et, "field 'truckNoEt'", CustomEditTextNew.class);
    target.capacityEt = Utils.findRequiredViewAsType(source, R.id.capacity_et, "field 'capacityEt'", CustomDropDownNew.class);
    target.vendorEt = Utils.findRequiredViewAsType(source, R.id.vendor_et, "field 'vendorEt'", CustomDropDownNew.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.driverLyt = Utils.findRequiredViewAsType(source, R.id.driver_lyt, "field 'driverLyt'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.assignDriverButton = Utils.findRequiredViewAsType(source, R.id.assign_driver_button, "field 'assignDriverButton'", MaterialRippleLayout.class);
    target.balancePendingLyt = Utils.findRequiredViewAsType(source, R.id.balance_pending_lyt, "field 'balancePendingLyt'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.bodyTypeEt = Utils.findRequiredViewAsType(source, R.id.body_type_et, "field 'bodyTypeEt'", CustomDropDownNew.class);
    target.exampleTv = Utils.findRequiredViewAsType(source, R.id.example_tv, "field 'exampleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddTruck target = this.target;
    // A repeated unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop the views of a layout it no longer shows.
    target.titleTv = null;
    target.closeButton = null;
    target.recyclerView = null;
    target.truckNoEt = null;
    target.capacityEt = null;
    target.vendorEt = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.driverLyt = null;
    target.btnSave = null;
    target.assignDriverButton = null;
    target.balancePendingLyt = null;
    target.progressBar = null;
    target.bodyTypeEt = null;
    target.exampleTv = null;
  }
}
