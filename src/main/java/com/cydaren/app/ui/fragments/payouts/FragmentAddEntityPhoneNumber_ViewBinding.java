/*
 * Binds the nine view fields of a FragmentAddEntityPhoneNumber to views looked up by id in a given
 * root view, and sets them back to null on unbind. The target reference kept between construction
 * and unbind is the only sign that the bindings are still live, so a second unbind throws instead
 * of silently clearing again.
 */
package com.cydaren.app.ui.fragments.payouts;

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

public class FragmentAddEntityPhoneNumber_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null after it.
   */
  private FragmentAddEntityPhoneNumber target;

  @UiThread
  public FragmentAddEntityPhoneNumber_ViewBinding(FragmentAddEntityPhoneNumber target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from source or the
    // view is not of the given class, so the layout must contain all nine ids with matching view
    // types.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", CustomEditTextNew.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.btnSelectContact = Utils.findRequiredViewAsType(source, R.id.btn_select_contact, "field 'btnSelectContact'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddEntityPhoneNumber target = this.target;
    // The null check runs before anything is cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references lets the old views be collected while the fragment object
    // itself lives on.
    target.titleTv = null;
    target.closeButton = null;
    target.mobileEt = null;
    target.progressBar = null;
    target.btnSave = null;
    target.partyNameTv = null;
    target.nameTv = null;
    target.hintTv = null;
    target.btnSelectContact = null;
  }
}
