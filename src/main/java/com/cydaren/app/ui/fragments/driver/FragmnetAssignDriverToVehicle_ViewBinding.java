/*
 * Connects the assign-driver sheet's view fields to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each of the eight ids in the source view and
 * stores the typed view in the matching field. findRequiredViewAsType throws if a view is missing
 * or of another type, naming the field in its message. unbind nulls the same fields and drops the
 * target, so it can succeed only once per binding.
 */
package com.cydaren.app.ui.fragments.driver;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public class FragmnetAssignDriverToVehicle_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private FragmnetAssignDriverToVehicle target;

  @UiThread
  public FragmnetAssignDriverToVehicle_ViewBinding(FragmnetAssignDriverToVehicle target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
    target.truckLastNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_last_number_tv, "field 'truckLastNumberTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.driverEt = Utils.findRequiredViewAsType(source, R.id.driver_et, "field 'driverEt'", CustomDropDownNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmnetAssignDriverToVehicle target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views while the fragment object itself lives on.
    target.titleTv = null;
    target.closeButton = null;
    target.truckNumberTv = null;
    target.truckLastNumberTv = null;
    target.typeTv = null;
    target.driverEt = null;
    target.progressBar = null;
    target.btnSave = null;
  }
}
