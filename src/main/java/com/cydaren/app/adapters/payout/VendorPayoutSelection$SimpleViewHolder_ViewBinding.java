/*
 * Binds the five views of a vendor payout row into the matching fields of
 * VendorPayoutSelection.SimpleViewHolder, looking each one up by id in the row's root view. The
 * constructor fills the fields. unbind() sets them back to null and drops the holder reference, so
 * each binding can be cleared only once.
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

public class VendorPayoutSelection$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. It becomes null in unbind(), which marks the bindings
   * as cleared.
   */
  private VendorPayoutSelection.SimpleViewHolder target;

  @UiThread
  public VendorPayoutSelection$SimpleViewHolder_ViewBinding(
      VendorPayoutSelection.SimpleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", MaterialCardView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorPayoutSelection.SimpleViewHolder target = this.target;
    // A second unbind() call finds target null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
    target.detailsView = null;
    target.cardView = null;
    target.parentLayout = null;
  }
}
