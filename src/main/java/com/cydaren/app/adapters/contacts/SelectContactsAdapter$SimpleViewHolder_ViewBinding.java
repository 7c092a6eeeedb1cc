/*
 * Binds the seven views of a SelectContactsAdapter.SimpleViewHolder to its fields and later
 * releases them. The constructor looks up each id inside the given item view and stores the result
 * on the holder. unbind drops its own holder reference before nulling the holder's fields, so it
 * can run only once per binding.
 */
package com.cydaren.app.adapters.contacts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class SelectContactsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SelectContactsAdapter.SimpleViewHolder target;

  @UiThread
  public SelectContactsAdapter$SimpleViewHolder_ViewBinding(
      SelectContactsAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source view or the view has a
    // different class. The quoted field name appears in that error.
    target.imageTv = Utils.findRequiredViewAsType(source, R.id.image_tv, "field 'imageTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView is fetched as a plain View, so only its presence is checked, not its type.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactsAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind call hits the null check above and throws
    // instead of silently passing.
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
