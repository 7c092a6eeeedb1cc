/*
 * Fills FragmentDocumentView's view fields when ButterKnife.bind(this, view) runs in onCreateView,
 * and clears them again in unbind. The constructor looks up each id inside the inflated layout and
 * stores the view in the matching package-private field. findRequiredViewAsType throws if an id is
 * missing from the layout or its view has a different type, so every listed id must be in the
 * layout with the type shown.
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

public class FragmentDocumentView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; it is null once unbind has run.
   */
  private FragmentDocumentView target;

  @UiThread
  public FragmentDocumentView_ViewBinding(FragmentDocumentView target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if this view cannot be found or
    // cast.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.expiryDateTv = Utils.findRequiredViewAsType(source, R.id.expiry_date_tv, "field 'expiryDateTv'", TextView.class);
    target.documentNumberTv = Utils.findRequiredViewAsType(source, R.id.document_number_tv, "field 'documentNumberTv'", TextView.class);
    target.expensesAmountTv = Utils.findRequiredViewAsType(source, R.id.expenses_amount_tv, "field 'expensesAmountTv'", TextView.class);
    target.expensesDateTv = Utils.findRequiredViewAsType(source, R.id.expenses_date_tv, "field 'expensesDateTv'", TextView.class);
    target.attachmentsTv = Utils.findRequiredViewAsType(source, R.id.attachments_tv, "field 'attachmentsTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDocumentView target = this.target;
    // A second call to unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.expiryDateTv = null;
    target.documentNumberTv = null;
    target.expensesAmountTv = null;
    target.expensesDateTv = null;
    target.attachmentsTv = null;
    target.recyclerView = null;
    target.btnSave = null;
  }
}
