/*
 * Connects a FragmentAddEmi to the views of its layout and later lets them go. The constructor
 * finds eleven views by resource id under the given root and stores each one, already cast to its
 * class, in a field of the fragment. unbind then clears those fields and this object's own
 * reference to the fragment. The constructor must run first, and unbind can succeed only once for
 * each binding.
 */
package com.cydaren.app.ui.fragments.vehicle;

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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddEmi_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private FragmentAddEmi target;

  @UiThread
  public FragmentAddEmi_ViewBinding(FragmentAddEmi target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with the id or the view is
    // not of the given class, and the quoted field name goes into that message; a layout without
    // any one of these ids fails here rather than later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.documentNameEt = Utils.findRequiredViewAsType(source, R.id.document_name_et, "field 'documentNameEt'", CustomEditTextNew.class);
    target.emiAmountEt = Utils.findRequiredViewAsType(source, R.id.emi_amount_et, "field 'emiAmountEt'", CustomEditTextNew.class);
    target.dueOnEt = Utils.findRequiredViewAsType(source, R.id.due_on_et, "field 'dueOnEt'", CustomDropDownNew.class);
    target.daysValueTv = Utils.findRequiredViewAsType(source, R.id.days_value_tv, "field 'daysValueTv'", TextView.class);
    target.daysValueButton = Utils.findRequiredViewAsType(source, R.id.days_value_button, "field 'daysValueButton'", MaterialRippleLayout.class);
    target.reminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'reminderLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.passToPartySw = Utils.findRequiredViewAsType(source, R.id.pass_to_party_sw, "field 'passToPartySw'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddEmi target = this.target;
    // this.target is cleared before any field is reset, so a second call to unbind reaches this
    // check and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.documentNameEt = null;
    target.emiAmountEt = null;
    target.dueOnEt = null;
    target.daysValueTv = null;
    target.daysValueButton = null;
    target.reminderLayout = null;
    target.progressBar = null;
    target.btnSave = null;
    target.passToPartySw = null;
  }
}
