/*
 * Binds the five views of FragmentAddInsuranceProvider's layout into its @BindView fields by id,
 * and unbind clears them again. A missing or mistyped view makes the constructor throw.
 */
package com.cydaren.app.ui.fragments.elr;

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

public class FragmentAddInsuranceProvider_ViewBinding implements Unbinder {
  private FragmentAddInsuranceProvider target;

  @UiThread
  public FragmentAddInsuranceProvider_ViewBinding(FragmentAddInsuranceProvider target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddInsuranceProvider target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice. The fragment
    // must not use these fields afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.nameEt = null;
    target.progressBar = null;
    target.btnSave = null;
  }
}
