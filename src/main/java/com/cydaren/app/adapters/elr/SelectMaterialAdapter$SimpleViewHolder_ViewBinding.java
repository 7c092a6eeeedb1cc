/*
 * Attaches the views of a SelectMaterialAdapter row to its holder's fields and detaches them on
 * unbind. Lookups go by resource id within the inflated row: five are cast to their field types
 * and line_view stays a plain View. Each call carries the field name for the error text used when
 * the id is missing.
 */
package com.cydaren.app.adapters.elr;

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

public class SelectMaterialAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private SelectMaterialAdapter.SimpleViewHolder target;

  @UiThread
  public SelectMaterialAdapter$SimpleViewHolder_ViewBinding(
      SelectMaterialAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageButton.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMaterialAdapter.SimpleViewHolder target = this.target;
    // unbind works once per binding object; it clears target first, so a repeat call sees null and
    // throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.numberTv = null;
    target.editButton = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
  }
}
