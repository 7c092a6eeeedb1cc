/*
 * Binds the seven views of a reason row into a SelectTransactionReasonAdapter.SimpleViewHolder and
 * clears them on unbind. Each view is required, so a layout lacking any id, or with a mismatched
 * type, makes the constructor throw; unbind may be called only once.
 */
package com.cydaren.app.adapters.driver;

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

public class SelectTransactionReasonAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Remembered so unbind can reach the holder; nulled on the first unbind.
   */
  private SelectTransactionReasonAdapter.SimpleViewHolder target;

  @UiThread
  public SelectTransactionReasonAdapter$SimpleViewHolder_ViewBinding(
      SelectTransactionReasonAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageButton.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView has plain View type, so findRequiredView skips the cast check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTransactionReasonAdapter.SimpleViewHolder target = this.target;
    // Clearing target before nulling fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.numberTv = null;
    target.editButton = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.headerTv = null;
  }
}
