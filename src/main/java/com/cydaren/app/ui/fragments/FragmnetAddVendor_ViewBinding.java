/*
 * Looks up seven views of a FragmnetAddVendor inside a given root view and writes them into the
 * fragment's fields, then sets those fields back to null on unbind. The constructor must run on
 * the UI thread and fails if any id is missing or the view has the wrong type. Each binding can be
 * unbound only once, because a second call finds target already null and throws.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmnetAddVendor_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as cleared.
   */
  private FragmnetAddVendor target;

  @UiThread
  public FragmnetAddVendor_ViewBinding(FragmnetAddVendor target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.addMobileButton = Utils.findRequiredViewAsType(source, R.id.add_mobile_button, "field 'addMobileButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmnetAddVendor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind always reaches the check above.
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.nameEt = null;
    target.mobileEt = null;
    target.progressBar = null;
    target.btnSave = null;
    target.addMobileButton = null;
  }
}
