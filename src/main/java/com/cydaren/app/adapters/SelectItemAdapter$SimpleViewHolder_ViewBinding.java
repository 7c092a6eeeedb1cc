/*
 * Binds the four view fields of a SelectItemAdapter.SimpleViewHolder to child views of an item
 * view by resource id, and nulls them in unbind.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class SelectItemAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a binding can be cleared only once.
   */
  private SelectItemAdapter.SimpleViewHolder target;

  @UiThread
  public SelectItemAdapter$SimpleViewHolder_ViewBinding(SelectItemAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // The radio button must exist in the layout and be a RadioButton, or the lookup throws.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemAdapter.SimpleViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.radioButton = null;
    target.detailsView = null;
    target.timeTv = null;
  }
}
