/*
 * Wires a FragmentAddPurchage to the eight views its layout declares, and releases them again. The
 * constructor finds each view by id in the given root and writes it into the matching field.
 * unbind clears the target reference and those fields. That order makes binding a precondition of
 * unbinding and allows exactly one unbind per binding.
 */
package com.cydaren.app.ui.fragments.other_khata;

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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddPurchage_ViewBinding implements Unbinder {
  private FragmentAddPurchage target;

  @UiThread
  public FragmentAddPurchage_ViewBinding(FragmentAddPurchage target, View source) {
    this.target = target;

    // A view that is missing or has a different class makes the lookup throw, naming the quoted
    // field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", CustomEditTextNew.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", CustomEditTextNew.class);
    target.dateEt = Utils.findRequiredViewAsType(source, R.id.date_et, "field 'dateEt'", CustomDropDownNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
  }

  /**
   * Clearing the fields stops the fragment from keeping destroyed views reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentAddPurchage target = this.target;
    // A repeated unbind meets a null target and fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.amountEt = null;
    target.reasonEt = null;
    target.dateEt = null;
    target.progressBar = null;
    target.btnSave = null;
    target.deleteButton = null;
  }
}
