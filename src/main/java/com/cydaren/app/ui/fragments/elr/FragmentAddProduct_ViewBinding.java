/*
 * Fills FragmentAddProduct's five view fields from an inflated layout and clears them again on
 * unbind. Each lookup is by id and checked against the expected class. A missing view or one of
 * the wrong type fails at bind time, with the field name in the message.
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

public class FragmentAddProduct_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear; null afterwards marks the binding as spent.
   */
  private FragmentAddProduct target;

  @UiThread
  public FragmentAddProduct_ViewBinding(FragmentAddProduct target, View source) {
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
    FragmentAddProduct target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.nameEt = null;
    target.progressBar = null;
    target.btnSave = null;
  }
}
