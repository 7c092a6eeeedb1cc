/*
 * Binds each view field of a SelectStateAdapter.SimpleViewHolder to the child view with the
 * matching id inside the given source view, and clears those fields again on unbind. The
 * constructor fills the fields and unbind empties them. Unbind works only once, because it nulls
 * its own target and a second call throws IllegalStateException.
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

public class SelectStateAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private SelectStateAdapter.SimpleViewHolder target;

  @UiThread
  public SelectStateAdapter$SimpleViewHolder_ViewBinding(SelectStateAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // layout or the view is not of the given class, so one missing id stops all binding here.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", ImageButton.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    // lineView is looked up with no type check because the field is a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStateAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the bindings as released, so a repeated unbind fails
    // the null check above.
    this.target = null;

    target.nameTv = null;
    target.numberTv = null;
    target.editButton = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
  }
}
