/*
 * Connects the driver-assignment fragment's view fields to the views in its layout. The
 * constructor looks up each id in the given root view, checks its type and assigns it to the
 * matching target field. unbind later sets every field back to null. One binding serves one
 * bind/unbind cycle: target is cleared on unbind, so a second call throws IllegalStateException.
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

public class FragmentAssignDriverToTrip_ViewBinding implements Unbinder {
  private FragmentAssignDriverToTrip target;

  @UiThread
  public FragmentAssignDriverToTrip_ViewBinding(FragmentAssignDriverToTrip target, View source) {
    this.target = target;

    // If an id is missing or the view has another type, the lookup throws, and the quoted field
    // name appears in the error message.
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
    FragmentAssignDriverToTrip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are gone.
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
