/*
 * Links the seven view fields of SupplierSendMoneyAdapter.HeaderHolder to the views with matching
 * ids inside the header layout, and later clears them. The constructor must run on the UI thread,
 * with source being the inflated header view. unbind nulls every field and the stored target, so a
 * second unbind call throws IllegalStateException.
 */
package com.cydaren.app.adapters.supplier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public class SupplierSendMoneyAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private SupplierSendMoneyAdapter.HeaderHolder target;

  @UiThread
  public SupplierSendMoneyAdapter$HeaderHolder_ViewBinding(SupplierSendMoneyAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id inside source and casts the view to the given class.
    // A missing id or a wrong type raises an error naming the quoted field.
    target.selectTripsSendMoneyTv = Utils.findRequiredViewAsType(source, R.id.select_trips_send_money_tv, "field 'selectTripsSendMoneyTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", LinearLayout.class);
    target.headerCard = Utils.findRequiredViewAsType(source, R.id.header_card, "field 'headerCard'", MaterialCardView.class);
    target.tvButtonOldToLatest = Utils.findRequiredViewAsType(source, R.id.tv_button_old_to_latest, "field 'tvButtonOldToLatest'", TextView.class);
    target.buttonOldToLatest = Utils.findRequiredViewAsType(source, R.id.button_old_to_latest, "field 'buttonOldToLatest'", MaterialRippleLayout.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierSendMoneyAdapter.HeaderHolder target = this.target;
    // target is cleared just below, so this check makes a repeated unbind fail loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTripsSendMoneyTv = null;
    target.amountTv = null;
    target.amountLayout = null;
    target.headerCard = null;
    target.tvButtonOldToLatest = null;
    target.buttonOldToLatest = null;
    target.hintText = null;
  }
}
