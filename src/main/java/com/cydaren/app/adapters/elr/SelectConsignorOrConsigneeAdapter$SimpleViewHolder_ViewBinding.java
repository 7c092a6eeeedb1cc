/*
 * Binds the six views of a SelectConsignorOrConsigneeAdapter row holder to its fields and clears
 * them on unbind. Each lookup is by resource id in the inflated row: findRequiredViewAsType also
 * casts the view to the named class, while line_view is taken as a plain View. The string passed
 * with each lookup names the field for the error raised when the view is absent.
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

public class SelectConsignorOrConsigneeAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private SelectConsignorOrConsigneeAdapter.SimpleViewHolder target;

  @UiThread
  public SelectConsignorOrConsigneeAdapter$SimpleViewHolder_ViewBinding(
      SelectConsignorOrConsigneeAdapter.SimpleViewHolder target, View source) {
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
    SelectConsignorOrConsigneeAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null; the local
    // copy lets the fields be cleared after that.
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
