/*
 * Connects the seven fields of a DriverSelectionAdapter.SimpleViewHolder to views inside an
 * inflated item, and disconnects them on request. Construction resolves each id under the source
 * view. unbind releases the holder reference and then sets every field to null; it can succeed
 * only once.
 */
package com.cydaren.app.adapters.driver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class DriverSelectionAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * A non-null value means the fields are still bound. unbind sets it to null.
   */
  private DriverSelectionAdapter.SimpleViewHolder target;

  @UiThread
  public DriverSelectionAdapter$SimpleViewHolder_ViewBinding(
      DriverSelectionAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // A lookup throws when the id is absent from the source view or the found view is not of the
    // given class. The quoted field name is used in that error.
    target.imageTv = Utils.findRequiredViewAsType(source, R.id.image_tv, "field 'imageTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView is looked up as a plain View, so no class check happens for it.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSelectionAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind call fail at the
    // null check.
    this.target = null;

    target.imageTv = null;
    target.nameTv = null;
    target.numberTv = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.headerTv = null;
  }
}
