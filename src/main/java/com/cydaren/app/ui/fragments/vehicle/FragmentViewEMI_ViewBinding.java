/*
 * Connects the views in FragmentViewEMI's layout to its annotated fields, and clears them again.
 * The constructor looks up each id in the source view, checks the view's type and assigns it to
 * the matching field, and throws if a view is absent or of another type. unbind sets the same
 * fields back to null. Each instance can be unbound once: unbind clears its own target before the
 * fields, so a second call finds null and throws IllegalStateException.
 */
package com.cydaren.app.ui.fragments.vehicle;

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

public class FragmentViewEMI_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null once unbind has run.
   */
  private FragmentViewEMI target;

  @UiThread
  public FragmentViewEMI_ViewBinding(FragmentViewEMI target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the id is absent or the view has
    // the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.amountPaidTv = Utils.findRequiredViewAsType(source, R.id.amount_paid_tv, "field 'amountPaidTv'", TextView.class);
    target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
    target.attachmentsTv = Utils.findRequiredViewAsType(source, R.id.attachments_tv, "field 'attachmentsTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentViewEMI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.amountPaidTv = null;
    target.paymentDateTv = null;
    target.attachmentsTv = null;
    target.recyclerView = null;
    target.btnSave = null;
  }
}
