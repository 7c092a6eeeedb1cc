/*
 * Connects each view field of a SupplierTripsAdapter.HeaderHolder to the matching child of the
 * header's item view, and releases those references again. The constructor looks up every id
 * inside source with Utils.findRequiredViewAsType and stores the holder. unbind drops the stored
 * holder and nulls every field. A binding can be released once, and a second unbind throws
 * IllegalStateException.
 */
package com.cydaren.app.adapters.suppliers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

public class SupplierTripsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private SupplierTripsAdapter.HeaderHolder target;

  /**
   * Each lookup searches only inside source, so source must be the header's item view.
   * findRequiredViewAsType throws if an id is absent or the view is not of the requested class,
   * and the quoted field name appears in that error.
   */
  @UiThread
  public SupplierTripsAdapter$HeaderHolder_ViewBinding(SupplierTripsAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.dotCollectionReminders = Utils.findRequiredViewAsType(source, R.id.dot_collection_reminders, "field 'dotCollectionReminders'", ImageView.class);
    target.viewPdfButton = Utils.findRequiredViewAsType(source, R.id.view_pdf_button, "field 'viewPdfButton'", MaterialRippleLayout.class);
    target.dotSharePartyLedger = Utils.findRequiredViewAsType(source, R.id.dot_share_party_ledger, "field 'dotSharePartyLedger'", ImageView.class);
    target.paymnetsButton = Utils.findRequiredViewAsType(source, R.id.paymnets_button, "field 'paymnetsButton'", MaterialRippleLayout.class);
    target.dotEmiBook = Utils.findRequiredViewAsType(source, R.id.dot_emi_book, "field 'dotEmiBook'", ImageView.class);
    target.sendMoneyButton = Utils.findRequiredViewAsType(source, R.id.send_money_button, "field 'sendMoneyButton'", MaterialRippleLayout.class);
    target.truckMenuLayout = Utils.findRequiredViewAsType(source, R.id.truck_menu_layout, "field 'truckMenuLayout'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeLyt = Utils.findRequiredViewAsType(source, R.id.time_lyt, "field 'timeLyt'", LinearLayout.class);
    target.tripsTv = Utils.findRequiredViewAsType(source, R.id.trips_tv, "field 'tripsTv'", TextView.class);
    target.tripsLyt = Utils.findRequiredViewAsType(source, R.id.trips_lyt, "field 'tripsLyt'", LinearLayout.class);
    target.tripsButton = Utils.findRequiredViewAsType(source, R.id.trips_button, "field 'tripsButton'", MaterialRippleLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    // This id must hold the app's VehicleBookDateFilter view, because the lookup checks against
    // that class rather than a plain View.
    target.dateFilterButton = Utils.findRequiredViewAsType(source, R.id.date_filter_button, "field 'dateFilterButton'", VehicleBookDateFilter.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchLayoutButton = Utils.findRequiredViewAsType(source, R.id.search_layout_button, "field 'searchLayoutButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierTripsAdapter.HeaderHolder target = this.target;
    // A second call finds target already null and fails here instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even though the
    // holder is still reachable through the local variable.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer refers to the
    // header's views.
    target.balanceTv = null;
    target.dotCollectionReminders = null;
    target.viewPdfButton = null;
    target.dotSharePartyLedger = null;
    target.paymnetsButton = null;
    target.dotEmiBook = null;
    target.sendMoneyButton = null;
    target.truckMenuLayout = null;
    target.timeTv = null;
    target.timeLyt = null;
    target.tripsTv = null;
    target.tripsLyt = null;
    target.tripsButton = null;
    target.filterLayout = null;
    target.dateFilterButton = null;
    target.inputSearch = null;
    target.clearB = null;
    target.searchIv = null;
    target.searchLayout = null;
    target.searchLayoutButton = null;
  }
}
