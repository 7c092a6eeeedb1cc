/*
 * Binds eight views of a FragmnetVendorSettelMentConfirm from a root view into its fields: the
 * amount, vendor name, two truck number views, truck type, body type, its row, and the cancel
 * button. unbind sets the same eight fields back to null. Construction must run on the UI thread
 * and throws if any id is missing or the view has the wrong type.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmnetVendorSettelMentConfirm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private FragmnetVendorSettelMentConfirm target;

  @UiThread
  public FragmnetVendorSettelMentConfirm_ViewBinding(FragmnetVendorSettelMentConfirm target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.vendorNameTv = Utils.findRequiredViewAsType(source, R.id.vendor_name_tv, "field 'vendorNameTv'", TextView.class);
    target.tuckNumber = Utils.findRequiredViewAsType(source, R.id.tuck_number, "field 'tuckNumber'", TextView.class);
    target.tuckNumber1 = Utils.findRequiredViewAsType(source, R.id.tuck_number1, "field 'tuckNumber1'", TextView.class);
    target.truckTypeTv = Utils.findRequiredViewAsType(source, R.id.truck_type_tv, "field 'truckTypeTv'", TextView.class);
    target.bodyTypeTv = Utils.findRequiredViewAsType(source, R.id.body_type_tv, "field 'bodyTypeTv'", TextView.class);
    target.bodyTypeLayout = Utils.findRequiredViewAsType(source, R.id.body_type_layout, "field 'bodyTypeLayout'", LinearLayout.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmnetVendorSettelMentConfirm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above instead of clearing the fields
    // again.
    this.target = null;

    target.amountTv = null;
    target.vendorNameTv = null;
    target.tuckNumber = null;
    target.tuckNumber1 = null;
    target.truckTypeTv = null;
    target.bodyTypeTv = null;
    target.bodyTypeLayout = null;
    target.buttonCancel = null;
  }
}
