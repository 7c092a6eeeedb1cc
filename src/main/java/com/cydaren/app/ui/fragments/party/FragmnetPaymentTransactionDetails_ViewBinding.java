/*
 * Connects each @BindView field of FragmnetPaymentTransactionDetails to its view. The constructor
 * looks up five views by id in the given source view and requires each one to exist with the
 * declared type, so a missing or mistyped view makes the lookup throw. unbind nulls the same five
 * fields and can run only once.
 */
package com.cydaren.app.ui.fragments.party;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public class FragmnetPaymentTransactionDetails_ViewBinding implements Unbinder {
  private FragmnetPaymentTransactionDetails target;

  @UiThread
  public FragmnetPaymentTransactionDetails_ViewBinding(
      FragmnetPaymentTransactionDetails target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmnetPaymentTransactionDetails target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.recyclerView = null;
    target.btnSave = null;
  }
}
