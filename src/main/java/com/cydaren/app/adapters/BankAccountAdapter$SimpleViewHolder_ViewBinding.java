/*
 * Wires a bank account row's holder to its layout: the constructor looks up all fifteen widgets by
 * id and stores them in the holder, and unbind sets each of those fields back to null. A failed
 * lookup throws during construction, so a row that builds has every field set. The bindings can be
 * released only once.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class BankAccountAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the looked-up views; setting it to null in unbind marks the binding as
   * released.
   */
  private BankAccountAdapter.SimpleViewHolder target;

  @UiThread
  public BankAccountAdapter$SimpleViewHolder_ViewBinding(BankAccountAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the row layout or the view has a different
    // class. This holds for the image views, text views, ripple buttons, the layout and the nested
    // list below.
    target.bankIv = Utils.findRequiredViewAsType(source, R.id.bank_iv, "field 'bankIv'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.branchNameTv = Utils.findRequiredViewAsType(source, R.id.branch_name_tv, "field 'branchNameTv'", TextView.class);
    target.ifscTv = Utils.findRequiredViewAsType(source, R.id.ifsc_tv, "field 'ifscTv'", TextView.class);
    target.accountHolderTv = Utils.findRequiredViewAsType(source, R.id.account_holder_tv, "field 'accountHolderTv'", TextView.class);
    target.markDefaultButton = Utils.findRequiredViewAsType(source, R.id.mark_default_button, "field 'markDefaultButton'", MaterialRippleLayout.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", MaterialRippleLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    // The nested RecyclerView inside each row holds that account's document images.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.moreB = Utils.findRequiredViewAsType(source, R.id.more_b, "field 'moreB'", MaterialRippleLayout.class);
    target.passbookOrChequeBookTv = Utils.findRequiredViewAsType(source, R.id.passbook_or_cheque_book_tv, "field 'passbookOrChequeBookTv'", TextView.class);
    target.markAsDefaultTv = Utils.findRequiredViewAsType(source, R.id.mark_as_default_tv, "field 'markAsDefaultTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.failReasonTv = Utils.findRequiredViewAsType(source, R.id.fail_reason_tv, "field 'failReasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAccountAdapter.SimpleViewHolder target = this.target;
    // A second unbind finds a null target and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later call to unbind fails the
    // check above.
    this.target = null;

    target.bankIv = null;
    target.numberTv = null;
    target.bankNameTv = null;
    target.branchNameTv = null;
    target.ifscTv = null;
    target.accountHolderTv = null;
    target.markDefaultButton = null;
    target.shareButton = null;
    target.topLayout = null;
    target.recyclerView = null;
    target.moreB = null;
    target.passbookOrChequeBookTv = null;
    target.markAsDefaultTv = null;
    target.statusIv = null;
    target.failReasonTv = null;
  }
}
