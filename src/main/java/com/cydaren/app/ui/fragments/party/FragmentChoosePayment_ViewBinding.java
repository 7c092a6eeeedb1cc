/*
 * Connects the fields of FragmentChoosePayment to the views in its inflated layout by id and
 * disconnects them again. The constructor does the binding when ButterKnife.bind is called. unbind
 * clears the fields and can run only once per binding.
 */
package com.cydaren.app.ui.fragments.party;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentChoosePayment_ViewBinding implements Unbinder {
  private FragmentChoosePayment target;

  /**
   * Looks up each required view under the given root and assigns it to the matching field. A view
   * that is missing or of the wrong type throws, and the message names the field.
   */
  @UiThread
  public FragmentChoosePayment_ViewBinding(FragmentChoosePayment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.destinationTv = Utils.findRequiredViewAsType(source, R.id.destination_tv, "field 'destinationTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.vehicleNumberTv = Utils.findRequiredViewAsType(source, R.id.vehicle_number_tv, "field 'vehicleNumberTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", CustomEditTextNew.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.locationNameTv = Utils.findRequiredViewAsType(source, R.id.location_name_tv, "field 'locationNameTv'", TextView.class);
    target.layoutLocationPoints = Utils.findRequiredViewAsType(source, R.id.layout_location_points, "field 'layoutLocationPoints'", LinearLayout.class);
    // Looked up without a type because the field is a plain View.
    target.ivSeperator = Utils.findRequiredView(source, R.id.iv_seperator, "field 'ivSeperator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChoosePayment target = this.target;
    // A second call to unbind fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, so the views can be
    // released after the view is destroyed.
    target.titleTv = null;
    target.closeButton = null;
    target.destinationTv = null;
    target.dateTv = null;
    target.vehicleNumberTv = null;
    target.amountTv = null;
    target.totalPriceTv = null;
    target.amountEt = null;
    target.btnSave = null;
    target.locationNameTv = null;
    target.layoutLocationPoints = null;
    target.ivSeperator = null;
  }
}
