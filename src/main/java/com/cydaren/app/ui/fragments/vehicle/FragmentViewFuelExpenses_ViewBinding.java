/*
 * Wires the view fields of FragmentViewFuelExpenses to the widgets of an inflated layout, and
 * later clears them again. The constructor looks up each widget by resource id in the given source
 * view and stores it directly in the fragment's fields, so the fragment can use them as soon as
 * construction returns. unbind() sets the same fields back to null so the fragment no longer holds
 * the views. The two methods must stay in step: a field added to one needs a matching line in the
 * other. A binding can be released once; a second unbind() throws.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public class FragmentViewFuelExpenses_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is non-null from construction until unbind(), which uses its
   * null value to detect a repeated call.
   */
  private FragmentViewFuelExpenses target;

  /**
   * Must run on the main thread with the root of the fragment's inflated layout as source. Each
   * lookup throws an IllegalStateException naming the field if the id is absent or the widget has
   * another type. So a layout edit that drops or retypes one of these ids makes binding fail at
   * once, and the fields after the failing one stay unset.
   */
  @UiThread
  public FragmentViewFuelExpenses_ViewBinding(FragmentViewFuelExpenses target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'editButton'", MaterialRippleLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", MaterialRippleLayout.class);
    target.partyNameTv = Utils.findRequiredViewAsType(source, R.id.party_name_tv, "field 'partyNameTv'", TextView.class);
    target.startLocationTv = Utils.findRequiredViewAsType(source, R.id.start_location_tv, "field 'startLocationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endLocationTv = Utils.findRequiredViewAsType(source, R.id.end_location_tv, "field 'endLocationTv'", TextView.class);
    // Bound as a plain View, so only the widget's presence is checked here, not its class.
    target.endTimeDot = Utils.findRequiredView(source, R.id.end_time_dot, "field 'endTimeDot'");
    target.tvTruckNumber = Utils.findRequiredViewAsType(source, R.id.truck_number_tv, "field 'tvTruckNumber'", TextView.class);
    target.currentTipLayout = Utils.findRequiredViewAsType(source, R.id.current_tip_layout, "field 'currentTipLayout'", LinearLayout.class);
    target.tipCard = Utils.findRequiredViewAsType(source, R.id.tip_card, "field 'tipCard'", MaterialCardView.class);
    target.expensesAmountTv = Utils.findRequiredViewAsType(source, R.id.expenses_amount_tv, "field 'expensesAmountTv'", TextView.class);
    target.fuelQuantityTv = Utils.findRequiredViewAsType(source, R.id.fuel_quantity_tv, "field 'fuelQuantityTv'", TextView.class);
    target.ratePerLiterTv = Utils.findRequiredViewAsType(source, R.id.rate_per_liter_tv, "field 'ratePerLiterTv'", TextView.class);
    target.kmReadingTv = Utils.findRequiredViewAsType(source, R.id.km_reading_tv, "field 'kmReadingTv'", TextView.class);
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.payment_method_tv, "field 'paymentMethodTv'", TextView.class);
    target.expensesDateTv = Utils.findRequiredViewAsType(source, R.id.expenses_date_tv, "field 'expensesDateTv'", TextView.class);
    target.dieselePumpNameTv = Utils.findRequiredViewAsType(source, R.id.diesele_pump_name_tv, "field 'dieselePumpNameTv'", TextView.class);
    // The id here is recyclerView rather than a snake_case name, so a rename in the layout must be
    // matched exactly on this line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    target.attachmentsTv = Utils.findRequiredViewAsType(source, R.id.attachments_tv, "field 'attachmentsTv'", TextView.class);
    target.customFields = Utils.findRequiredViewAsType(source, R.id.custom_fields, "field 'customFields'", LinearLayout.class);
    target.paymentDataTv = Utils.findRequiredViewAsType(source, R.id.payment_data_tv, "field 'paymentDataTv'", TextView.class);
    target.tvReferenceLabel = Utils.findRequiredViewAsType(source, R.id.tv_reference_label, "field 'tvReferenceLabel'", TextView.class);
    target.tvHiddenLoadCount = Utils.findRequiredViewAsType(source, R.id.tv_hidden_load_count, "field 'tvHiddenLoadCount'", TextView.class);
    // The layout_* containers are cast to LinearLayout, so the layout must keep them as that class
    // or a subclass.
    target.layoutRate = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'layoutRate'", LinearLayout.class);
    target.layoutFuelQuantity = Utils.findRequiredViewAsType(source, R.id.layout_fuel_quantity, "field 'layoutFuelQuantity'", LinearLayout.class);
    target.layoutDieselPump = Utils.findRequiredViewAsType(source, R.id.layout_diesel_pump, "field 'layoutDieselPump'", LinearLayout.class);
    target.layoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.layout_payment_method, "field 'layoutPaymentMethod'", LinearLayout.class);
    target.layoutKmReading = Utils.findRequiredViewAsType(source, R.id.layout_km_reading, "field 'layoutKmReading'", LinearLayout.class);
    target.layoutReferenceNumber = Utils.findRequiredViewAsType(source, R.id.layout_reference_number, "field 'layoutReferenceNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released. A
    // second call therefore sees null and throws rather than silently doing nothing.
    FragmentViewFuelExpenses target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the old view tree be collected while the fragment object lives
    // on. Any later use of these fields gets null, so the fragment must not touch them after
    // unbinding.
    target.titleTv = null;
    target.editButton = null;
    target.deleteButton = null;
    target.partyNameTv = null;
    target.startLocationTv = null;
    target.startTimeTv = null;
    target.endLocationTv = null;
    target.endTimeDot = null;
    target.tvTruckNumber = null;
    target.currentTipLayout = null;
    target.tipCard = null;
    target.expensesAmountTv = null;
    target.fuelQuantityTv = null;
    target.ratePerLiterTv = null;
    target.kmReadingTv = null;
    target.paymentMethodTv = null;
    target.expensesDateTv = null;
    target.dieselePumpNameTv = null;
    target.recyclerView = null;
    target.btnSave = null;
    target.attachmentsTv = null;
    target.customFields = null;
    target.paymentDataTv = null;
    target.tvReferenceLabel = null;
    target.tvHiddenLoadCount = null;
    target.layoutRate = null;
    target.layoutFuelQuantity = null;
    target.layoutDieselPump = null;
    target.layoutPaymentMethod = null;
    target.layoutKmReading = null;
    target.layoutReferenceNumber = null;
  }
}
