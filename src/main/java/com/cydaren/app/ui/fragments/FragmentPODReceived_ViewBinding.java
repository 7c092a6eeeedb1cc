/*
 * Binds a FragmentPODReceived instance to its six views. The UI-thread constructor looks up each
 * id under the source view and assigns it to the target's field. unbind clears them once, and a
 * second call throws.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public class FragmentPODReceived_ViewBinding implements Unbinder {
  private FragmentPODReceived target;

  @UiThread
  public FragmentPODReceived_ViewBinding(FragmentPODReceived target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the layout lacks the id or holds a view of
    // another type, so the fragment never sees a null view here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
    target.buttonAddImage = Utils.findRequiredViewAsType(source, R.id.button_add_image, "field 'buttonAddImage'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPODReceived target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, which makes any repeated unbind fail
    // the check above.
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.receiveDateEt = null;
    target.recyclerView = null;
    target.btnGetStarted = null;
    target.buttonAddImage = null;
  }
}
