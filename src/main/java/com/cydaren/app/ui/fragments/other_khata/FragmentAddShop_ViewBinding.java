/*
 * Binds the seven views of FragmentAddShop that ButterKnife.bind attaches in onCreateView. It
 * writes them directly into the fragment's package-private fields and clears them again on unbind.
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public class FragmentAddShop_ViewBinding implements Unbinder {
  private FragmentAddShop target;

  @UiThread
  public FragmentAddShop_ViewBinding(FragmentAddShop target, View source) {
    this.target = target;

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
    // The target is nulled before the views, so unbind works only once and a second call throws.
    // It then drops every view reference held by the fragment.
    FragmentAddShop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
