/*
 * Connects a customer-selection row holder to its views. The constructor finds the name label, the
 * check box and the ripple container by id in the row's inflated view and stores them on the
 * holder. unbind later sets those same three fields back to null. Each lookup is required, so a
 * row layout missing any of the three ids fails at construction.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class CustomerSelectionFragmentAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private CustomerSelectionFragmentAdapter.SimpleViewHolder target;

  @UiThread
  public CustomerSelectionFragmentAdapter$SimpleViewHolder_ViewBinding(
      CustomerSelectionFragmentAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", CheckBox.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSelectionFragmentAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.radioButton = null;
    target.detailsView = null;
  }
}
