/*
 * Finds the five views of a driver payout row by id inside the given root and assigns them to a
 * DriverPayoutSelection.SimpleViewHolder; unbind later nulls those fields so the holder no longer
 * refers to the views. Only one unbind is allowed: it drops the stored holder first, and a repeat
 * call finds it null and throws IllegalStateException.
 */
package com.cydaren.app.adapters.payout;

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

public class DriverPayoutSelection$SimpleViewHolder_ViewBinding implements Unbinder {
  private DriverPayoutSelection.SimpleViewHolder target;

  @UiThread
  public DriverPayoutSelection$SimpleViewHolder_ViewBinding(
      DriverPayoutSelection.SimpleViewHolder target, View source) {
    this.target = target;

    // If an id is absent from source or resolves to another view type, the lookup fails with a
    // message naming the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverPayoutSelection.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
    target.detailsView = null;
    target.cardView = null;
    target.parentLayout = null;
  }
}
