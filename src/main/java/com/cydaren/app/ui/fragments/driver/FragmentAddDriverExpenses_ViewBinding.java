/*
 * Binds the twelve annotated views of FragmentAddDriverExpenses. The constructor looks up each
 * view by id in the given root and assigns it to the fragment field. findRequiredViewAsType throws
 * if a view is missing or of the wrong type, and the string names the field in that error. unbind
 * clears the same fields and can run only once.
 */
package com.cydaren.app.ui.fragments.driver;

import android.view.View;
import android.widget.LinearLayout;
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

public class FragmentAddDriverExpenses_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private FragmentAddDriverExpenses target;

  @UiThread
  public FragmentAddDriverExpenses_ViewBinding(FragmentAddDriverExpenses target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.settleAmountTv = Utils.findRequiredViewAsType(source, R.id.settle_amount_tv, "field 'settleAmountTv'", TextView.class);
    target.settledLayout = Utils.findRequiredViewAsType(source, R.id.settled_layout, "field 'settledLayout'", LinearLayout.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", CustomEditTextNew.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", CustomDropDownNew.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", LinearLayout.class);
    target.dateEt = Utils.findRequiredViewAsType(source, R.id.date_et, "field 'dateEt'", CustomDropDownNew.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddDriverExpenses target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree.
    target.titleTv = null;
    target.closeButton = null;
    target.settleAmountTv = null;
    target.settledLayout = null;
    target.amountEt = null;
    target.reasonEt = null;
    target.reasonTv = null;
    target.reasonLayout = null;
    target.dateEt = null;
    target.noteEt = null;
    target.progressBar = null;
    target.btnSave = null;
  }
}
