/*
 * Assigns the fragment's eight bound views from the inflated layout and later clears them. The
 * constructor, reached through ButterKnife.bind in onCreateView, looks up each id and casts the
 * result. unbind nulls the same fields and drops the fragment reference.
 */
package com.cydaren.app.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public class FragmentMarkPaymentDue_ViewBinding implements Unbinder {
  private FragmentMarkPaymentDue target;

  @UiThread
  public FragmentMarkPaymentDue_ViewBinding(FragmentMarkPaymentDue target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type, naming the field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", MaterialRippleLayout.class);
    target.receiveDateEt = Utils.findRequiredViewAsType(source, R.id.receive_date_et, "field 'receiveDateEt'", CustomDropDownNew.class);
    target.btnGetStarted = Utils.findRequiredViewAsType(source, R.id.btn_get_started, "field 'btnGetStarted'", MaterialButton.class);
    target.daysValueTv = Utils.findRequiredViewAsType(source, R.id.days_value_tv, "field 'daysValueTv'", TextView.class);
    target.daysValueButton = Utils.findRequiredViewAsType(source, R.id.days_value_button, "field 'daysValueButton'", MaterialRippleLayout.class);
    target.passToPartySw = Utils.findRequiredViewAsType(source, R.id.pass_to_party_sw, "field 'passToPartySw'", SwitchMaterial.class);
    target.reminderLayout = Utils.findRequiredViewAsType(source, R.id.reminder_layout, "field 'reminderLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMarkPaymentDue target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer holds the
    // fragment.
    this.target = null;

    target.titleTv = null;
    target.closeButton = null;
    target.receiveDateEt = null;
    target.btnGetStarted = null;
    target.daysValueTv = null;
    target.daysValueButton = null;
    target.passToPartySw = null;
    target.reminderLayout = null;
  }
}
