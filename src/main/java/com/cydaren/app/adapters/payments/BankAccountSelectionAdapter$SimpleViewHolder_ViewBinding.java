/*
 * Looks up each of the holder's eleven row views by id in the item view and stores it in the
 * matching SimpleViewHolder field, then sets those same fields back to null in unbind. The
 * constructor does every lookup at once. unbind drops the holder reference before clearing the
 * fields, so each binding can be unbound only once.
 */
package com.cydaren.app.adapters.payments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public class BankAccountSelectionAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private BankAccountSelectionAdapter.SimpleViewHolder target;

  @UiThread
  public BankAccountSelectionAdapter$SimpleViewHolder_ViewBinding(
      BankAccountSelectionAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that error message. A layout missing any one of these
    // ids therefore cannot produce a holder.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", AppCompatRadioButton.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.approveIv = Utils.findRequiredViewAsType(source, R.id.approve_iv, "field 'approveIv'", ImageView.class);
    target.accountNumberTv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'accountNumberTv'", TextView.class);
    target.ifscCodeTv = Utils.findRequiredViewAsType(source, R.id.ifsc_code_tv, "field 'ifscCodeTv'", TextView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.accountIsNotVerifiedTv = Utils.findRequiredViewAsType(source, R.id.account_is_not_verified_tv, "field 'accountIsNotVerifiedTv'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAccountSelectionAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above and throws instead of
    // clearing again.
    this.target = null;

    // After these assignments the holder no longer refers to any of the row views.
    target.radioButton = null;
    target.nameTv = null;
    target.approveIv = null;
    target.accountNumberTv = null;
    target.ifscCodeTv = null;
    target.bankNameTv = null;
    target.cityTv = null;
    target.accountIsNotVerifiedTv = null;
    target.cardView = null;
    target.detailsView = null;
    target.parentLayout = null;
  }
}
