/*
 * Connects the trip-row view fields of a TripsAdapter.SimpleViewHolder to views in an inflated row
 * layout, and releases them again. The constructor resolves seventeen ids from the source view
 * into the holder's fields. unbind clears those fields together with its own reference to the
 * holder. It must follow the constructor and can succeed only once.
 */
package com.cydaren.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class TripsAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; it is null after unbind.
   */
  private TripsAdapter.SimpleViewHolder target;

  /**
   * Two lookups, lineView and dummyLayout, use findRequiredView with no type because those fields
   * are plain View, so any view class is accepted for them. The other lookups throw if the view
   * exists but has a different class. A missing id throws in every case.
   */
  @UiThread
  public TripsAdapter$SimpleViewHolder_ViewBinding(TripsAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.originIv = Utils.findRequiredViewAsType(source, R.id.origin_iv, "field 'originIv'", ImageView.class);
    target.originTv = Utils.findRequiredViewAsType(source, R.id.origin_tv, "field 'originTv'", TextView.class);
    target.originDateTv = Utils.findRequiredViewAsType(source, R.id.origin_date_tv, "field 'originDateTv'", TextView.class);
    target.destinationIv = Utils.findRequiredViewAsType(source, R.id.destination_iv, "field 'destinationIv'", ImageView.class);
    target.destinationTv = Utils.findRequiredViewAsType(source, R.id.destination_tv, "field 'destinationTv'", TextView.class);
    target.destinationDateTv = Utils.findRequiredViewAsType(source, R.id.destination_date_tv, "field 'destinationDateTv'", TextView.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.details_view, "field 'detailsView'", MaterialRippleLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.onTripTv = Utils.findRequiredViewAsType(source, R.id.on_trip_tv, "field 'onTripTv'", TextView.class);
    target.balanceAmountTv = Utils.findRequiredViewAsType(source, R.id.balance_amount_tv, "field 'balanceAmountTv'", TextView.class);
    target.settledTipd = Utils.findRequiredViewAsType(source, R.id.settled_tipd, "field 'settledTipd'", TextView.class);
    target.settledButton = Utils.findRequiredViewAsType(source, R.id.settled_button, "field 'settledButton'", MaterialRippleLayout.class);
    target.dummyLayout = Utils.findRequiredView(source, R.id.dummy_layout, "field 'dummyLayout'");
    target.extendImage = Utils.findRequiredViewAsType(source, R.id.extend_image, "field 'extendImage'", ImageView.class);
  }

  /**
   * Clearing this.target before nulling the fields makes a repeat call throw
   * IllegalStateException. The holder's fields are null afterwards, so binding code must not touch
   * them after this point.
   */
  @Override
  @CallSuper
  public void unbind() {
    TripsAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.partyNameTv = null;
    target.originIv = null;
    target.originTv = null;
    target.originDateTv = null;
    target.destinationIv = null;
    target.destinationTv = null;
    target.destinationDateTv = null;
    target.detailsView = null;
    target.lineView = null;
    target.parentLayout = null;
    target.onTripTv = null;
    target.balanceAmountTv = null;
    target.settledTipd = null;
    target.settledButton = null;
    target.dummyLayout = null;
    target.extendImage = null;
  }
}
