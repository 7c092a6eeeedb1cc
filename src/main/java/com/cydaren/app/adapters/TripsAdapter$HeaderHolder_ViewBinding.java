/*
 * Connects each view field of a TripsAdapter.HeaderHolder to its view in an inflated header
 * layout, and later releases those references. The constructor looks up nineteen ids in the source
 * view and writes each result straight into the holder's package-visible fields. unbind nulls the
 * same fields and the stored target, so the holder stops referencing the views. The constructor
 * must run before the holder's fields are read, and unbind can succeed only once.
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
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public class TripsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by unbind, and that null is what
   * marks the bindings as cleared.
   */
  private TripsAdapter.HeaderHolder target;

  /**
   * Runs on the UI thread, as the annotation states. Each ButterKnife lookup throws if source has
   * no view with that id, or if the view found is not of the requested class. The header layout
   * must therefore contain all nineteen ids with matching types. The quoted field name only goes
   * into that error message.
   */
  @UiThread
  public TripsAdapter$HeaderHolder_ViewBinding(TripsAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.truckNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'truckNumberTv'", TextView.class);
    target.truckLastNumberTv = Utils.findRequiredViewAsType(source, R.id.truck_last_number_tv, "field 'truckLastNumberTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.hiredTv = Utils.findRequiredViewAsType(source, R.id.hired_tv, "field 'hiredTv'", TextView.class);
    target.bodyTypeTv = Utils.findRequiredViewAsType(source, R.id.body_type_tv, "field 'bodyTypeTv'", TextView.class);
    target.bodyTypeLayout = Utils.findRequiredViewAsType(source, R.id.body_type_layout, "field 'bodyTypeLayout'", LinearLayout.class);
    target.vendorNameTv = Utils.findRequiredViewAsType(source, R.id.vendor_name_tv, "field 'vendorNameTv'", TextView.class);
    target.vendorPhoneB = Utils.findRequiredViewAsType(source, R.id.vendor_phone_b, "field 'vendorPhoneB'", MaterialRippleLayout.class);
    target.vendorLayout = Utils.findRequiredViewAsType(source, R.id.vendor_layout, "field 'vendorLayout'", LinearLayout.class);
    target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
    target.driverPhoneB = Utils.findRequiredViewAsType(source, R.id.driver_phone_b, "field 'driverPhoneB'", MaterialRippleLayout.class);
    target.driverLayout = Utils.findRequiredViewAsType(source, R.id.driver_layout, "field 'driverLayout'", LinearLayout.class);
    target.customerDetailsLayout = Utils.findRequiredViewAsType(source, R.id.customer_details_layout, "field 'customerDetailsLayout'", MaterialCardView.class);
    target.documnetStatusIv = Utils.findRequiredViewAsType(source, R.id.documnet_status_iv, "field 'documnetStatusIv'", ImageView.class);
    target.documentMessageTv = Utils.findRequiredViewAsType(source, R.id.document_message_tv, "field 'documentMessageTv'", TextView.class);
    target.documentSubMessageTv = Utils.findRequiredViewAsType(source, R.id.document_sub_message_tv, "field 'documentSubMessageTv'", TextView.class);
    target.documentButtonTv = Utils.findRequiredViewAsType(source, R.id.document_button_tv, "field 'documentButtonTv'", TextView.class);
    target.tripProgressButton = Utils.findRequiredViewAsType(source, R.id.trip_progress_button, "field 'tripProgressButton'", MaterialRippleLayout.class);
    target.tripLogTv = Utils.findRequiredViewAsType(source, R.id.trip_log_tv, "field 'tripLogTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.truckNumberTv = null;
    target.truckLastNumberTv = null;
    target.typeTv = null;
    target.hiredTv = null;
    target.bodyTypeTv = null;
    target.bodyTypeLayout = null;
    target.vendorNameTv = null;
    target.vendorPhoneB = null;
    target.vendorLayout = null;
    target.driverNameTv = null;
    target.driverPhoneB = null;
    target.driverLayout = null;
    target.customerDetailsLayout = null;
    target.documnetStatusIv = null;
    target.documentMessageTv = null;
    target.documentSubMessageTv = null;
    target.documentButtonTv = null;
    target.tripProgressButton = null;
    target.tripLogTv = null;
  }
}
