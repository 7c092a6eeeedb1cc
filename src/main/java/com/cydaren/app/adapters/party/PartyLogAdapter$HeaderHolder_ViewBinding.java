/*
 * Fills a HeaderHolder's fields with the header row's views, looked up by id: the date filter, the
 * status chip, the expense type button, the revenue, expense and profit metrics, and the search
 * widgets. Each lookup throws if the id is absent from the inflated view or the view is not of the
 * expected class, so the header layout must contain every one of them. unbind() clears the same
 * set. The holder's searchWatcher field is left alone here because the adapter manages it.
 */
package com.cydaren.app.adapters.party;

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
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

public class PartyLogAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private PartyLogAdapter.HeaderHolder target;

  @UiThread
  public PartyLogAdapter$HeaderHolder_ViewBinding(PartyLogAdapter.HeaderHolder target,
      View source) {
    // The holder is kept so that unbind() clears the very fields filled here.
    this.target = target;

    // The date filter must be a VehicleBookDateFilter because the adapter reads its startDateTime,
    // endDateTime and dateRangeButton.
    target.dateFilterButton = Utils.findRequiredViewAsType(source, R.id.date_filter_button, "field 'dateFilterButton'", VehicleBookDateFilter.class);
    target.statusTypeTv = Utils.findRequiredViewAsType(source, R.id.status_type_tv, "field 'statusTypeTv'", TextView.class);
    target.statusTypeLyt = Utils.findRequiredViewAsType(source, R.id.status_type_lyt, "field 'statusTypeLyt'", LinearLayout.class);
    target.expensesTypeButton = Utils.findRequiredViewAsType(source, R.id.expenses_type_button, "field 'expensesTypeButton'", MaterialRippleLayout.class);
    target.totalRevenueInfoButton = Utils.findRequiredViewAsType(source, R.id.total_revenue_info_button, "field 'totalRevenueInfoButton'", LinearLayout.class);
    target.totalRevenueTv = Utils.findRequiredViewAsType(source, R.id.total_revenue_tv, "field 'totalRevenueTv'", TextView.class);
    target.totalExpensesInfoButton = Utils.findRequiredViewAsType(source, R.id.total_expenses_info_button, "field 'totalExpensesInfoButton'", LinearLayout.class);
    target.totalExpensesTv = Utils.findRequiredViewAsType(source, R.id.total_expenses_tv, "field 'totalExpensesTv'", TextView.class);
    target.totalProfitInfoButton = Utils.findRequiredViewAsType(source, R.id.total_profit_info_button, "field 'totalProfitInfoButton'", LinearLayout.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", TextView.class);
    // The metrics card is still required here even though the adapter hides it on every header
    // bind.
    target.metricsCard = Utils.findRequiredViewAsType(source, R.id.metrics_card, "field 'metricsCard'", MaterialCardView.class);
    target.tripsAndPaymentsTv = Utils.findRequiredViewAsType(source, R.id.trips_and_payments_tv, "field 'tripsAndPaymentsTv'", TextView.class);
    // This is the field on which the adapter attaches and detaches its search TextWatcher.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
    target.clearB = Utils.findRequiredViewAsType(source, R.id.clear_b, "field 'clearB'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchLayoutButton = Utils.findRequiredViewAsType(source, R.id.search_layout_button, "field 'searchLayoutButton'", MaterialRippleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyLogAdapter.HeaderHolder target = this.target;
    // The target reference is cleared before its fields, so a repeated unbind() stops at this
    // check rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the header views.
    target.dateFilterButton = null;
    target.statusTypeTv = null;
    target.statusTypeLyt = null;
    target.expensesTypeButton = null;
    target.totalRevenueInfoButton = null;
    target.totalRevenueTv = null;
    target.totalExpensesInfoButton = null;
    target.totalExpensesTv = null;
    target.totalProfitInfoButton = null;
    target.totalProfitTv = null;
    target.metricsCard = null;
    target.tripsAndPaymentsTv = null;
    target.inputSearch = null;
    target.clearB = null;
    target.searchIv = null;
    target.searchLayout = null;
    target.searchLayoutButton = null;
  }
}
