/*
 * The constructor fills seven holder fields with views found by id in the row view, including
 * charged_to_party_tv. unbind nulls them all and may run only once, so any later access to these
 * holder fields sees null. Every id looked up here must exist in the row layout.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

/**
 * Binds the view fields of AddExpnesesAdapter.SimpleViewHolder to its row view and clears them on
 * unbind.
 */
public class AddExpnesesAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until the first unbind, which sets it to null; a second unbind then throws
   * IllegalStateException.
   */
  private AddExpnesesAdapter.SimpleViewHolder target;

  @UiThread
  public AddExpnesesAdapter$SimpleViewHolder_ViewBinding(AddExpnesesAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, when source has no view with this id
    // or that view is not a TextView.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.notesTv = Utils.findRequiredViewAsType(source, R.id.notes_tv, "field 'notesTv'", TextView.class);
    // Taken as a plain View, so no class check applies to lineView.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.chargedToPartyTv = Utils.findRequiredViewAsType(source, R.id.charged_to_party_tv, "field 'chargedToPartyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExpnesesAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.amountTv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.notesTv = null;
    target.lineView = null;
    target.chargedToPartyTv = null;
  }
}
