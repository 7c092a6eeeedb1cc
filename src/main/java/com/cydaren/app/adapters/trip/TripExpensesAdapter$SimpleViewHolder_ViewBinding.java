/*
 * Fills the view fields of an expense row holder and clears them again. The constructor resolves
 * each view by id from the source view, and unbind nulls every field so the holder releases its
 * views. unbind is allowed only once per binding.
 */
package com.cydaren.app.adapters.trip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import io.branch.referral.R;

public class TripExpensesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views. It is nulled in unbind to record that the binding is cleared.
   */
  private TripExpensesAdapter.SimpleViewHolder target;

  @UiThread
  public TripExpensesAdapter$SimpleViewHolder_ViewBinding(TripExpensesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required. A missing id or a view of the wrong type throws, with the
    // quoted field name in the message.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, butterknife.R.id.text2, "field 'text2'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.extendArrow = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.extend_arrow, "field 'extendArrow'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.top_layout, "field 'topLayout'", MaterialRippleLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.info_button, "field 'infoButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripExpensesAdapter.SimpleViewHolder target = this.target;
    // target is already null after a first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be freed even if the holder is kept.
    target.text1 = null;
    target.text2 = null;
    target.editButton = null;
    target.deleteButton = null;
    target.amountTv = null;
    target.extendArrow = null;
    target.topLayout = null;
    target.infoButton = null;
  }
}
