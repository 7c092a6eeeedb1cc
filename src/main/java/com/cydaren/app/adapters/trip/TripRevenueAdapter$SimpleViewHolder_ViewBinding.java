/*
 * Binds the six view fields of the TripRevenueAdapter row holder by resource id, resolving text1
 * and text2 through the R classes of two libraries and the buttons and amount through the app's R.
 * unbind clears them all and throws if called a second time.
 */
package com.cydaren.app.adapters.trip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import io.branch.referral.R;

public class TripRevenueAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private TripRevenueAdapter.SimpleViewHolder target;

  @UiThread
  public TripRevenueAdapter$SimpleViewHolder_ViewBinding(TripRevenueAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different class,
    // naming the field in the error.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, butterknife.R.id.text2, "field 'text2'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.infoButton = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.info_button, "field 'infoButton'", MaterialRippleLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, in.cydaren.app.R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the fields makes a repeated unbind fail with
    // IllegalStateException.
    TripRevenueAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.editButton = null;
    target.deleteButton = null;
    target.infoButton = null;
    target.amountTv = null;
  }
}
