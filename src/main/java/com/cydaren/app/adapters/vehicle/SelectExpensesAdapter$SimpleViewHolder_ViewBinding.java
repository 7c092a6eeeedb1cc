/*
 * Finds the six views of a SelectExpensesAdapter row and stores them in the holder. These include
 * the ripple container that takes clicks and a plain divider View. unbind clears them again and
 * can run only once.
 */
package com.cydaren.app.adapters.vehicle;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class SelectExpensesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private SelectExpensesAdapter.SimpleViewHolder target;

  @UiThread
  public SelectExpensesAdapter$SimpleViewHolder_ViewBinding(
      SelectExpensesAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageButton.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // The divider is looked up as a plain View with no type check, which fits its View field.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExpensesAdapter.SimpleViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references any view of the row.
    target.nameTv = null;
    target.numberTv = null;
    target.editButton = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
  }
}
