/*
 * Looks up each view of a SimpleViewHolder row by resource id inside the given source view and
 * stores it in the holder field of the same name, then sets all of those fields back to null on
 * unbind. The constructor fills every field at once. unbind can succeed only once per instance: it
 * drops the kept holder and throws if called again. Each lookup is a required one, so a missing id
 * or a view of a different class makes construction fail, and the quoted field name in the call
 * shows which field was being bound.
 */
package com.cydaren.app.adapters.party;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public class PartyPnlReportAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills and later clears; it becomes null once unbind has run,
   * which is how a second unbind is detected.
   */
  private PartyPnlReportAdapter.SimpleViewHolder target;

  /**
   * source must be the row's item view, because every id below is looked up only inside it.
   */
  @UiThread
  public PartyPnlReportAdapter$SimpleViewHolder_ViewBinding(PartyPnlReportAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // The quoted string is only the field description used in the error raised when this view is
    // absent or has another class.
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.tripStartedInfoButton = Utils.findRequiredViewAsType(source, R.id.trip_started_info_button, "field 'tripStartedInfoButton'", LinearLayout.class);
    target.tripStartedTv = Utils.findRequiredViewAsType(source, R.id.trip_started_tv, "field 'tripStartedTv'", TextView.class);
    target.tripSettledInfoButton = Utils.findRequiredViewAsType(source, R.id.trip_settled_info_button, "field 'tripSettledInfoButton'", LinearLayout.class);
    target.tripSettledTv = Utils.findRequiredViewAsType(source, R.id.trip_settled_tv, "field 'tripSettledTv'", TextView.class);
    target.tripSettledLayout = Utils.findRequiredViewAsType(source, R.id.trip_settled_layout, "field 'tripSettledLayout'", LinearLayout.class);
    // expensesTypeButton, revenueDetailsView and paymentsDetailsView are fetched as
    // MaterialRippleLayout, so the layout must use that class for those three ids.
    target.expensesTypeButton = Utils.findRequiredViewAsType(source, R.id.expenses_type_button, "field 'expensesTypeButton'", MaterialRippleLayout.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collectionTv'", TextView.class);
    target.collectionInfoLyt = Utils.findRequiredViewAsType(source, R.id.collection_info_lyt, "field 'collectionInfoLyt'", LinearLayout.class);
    target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", ProgressBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.indicatorIv = Utils.findRequiredViewAsType(source, R.id.indicator_iv, "field 'indicatorIv'", ImageView.class);
    target.revenueAmountTv = Utils.findRequiredViewAsType(source, R.id.revenue_amount_tv, "field 'revenueAmountTv'", TextView.class);
    target.revenueDetailsView = Utils.findRequiredViewAsType(source, R.id.revenue_details_view, "field 'revenueDetailsView'", MaterialRippleLayout.class);
    // The two nested lists that the adapter shows or hides when a card's revenue or payments
    // header is toggled.
    target.revenueRecyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_recycler_view, "field 'revenueRecyclerView'", RecyclerView.class);
    target.paymentsIndicatorIv = Utils.findRequiredViewAsType(source, R.id.payments_indicator_iv, "field 'paymentsIndicatorIv'", ImageView.class);
    target.paymentsAmountTv = Utils.findRequiredViewAsType(source, R.id.payments_amount_tv, "field 'paymentsAmountTv'", TextView.class);
    target.paymentsDetailsView = Utils.findRequiredViewAsType(source, R.id.payments_details_view, "field 'paymentsDetailsView'", MaterialRippleLayout.class);
    target.paymentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.payments_recycler_view, "field 'paymentsRecyclerView'", RecyclerView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared so the nulling below still reaches the holder.
    PartyPnlReportAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call fails at the check above instead of
    // running again.
    this.target = null;

    // Each field is nulled so the holder no longer references the views it was bound to.
    target.monthTv = null;
    target.tripStartedInfoButton = null;
    target.tripStartedTv = null;
    target.tripSettledInfoButton = null;
    target.tripSettledTv = null;
    target.tripSettledLayout = null;
    target.expensesTypeButton = null;
    target.collectionTv = null;
    target.collectionInfoLyt = null;
    target.pBar = null;
    target.titleTv = null;
    target.indicatorIv = null;
    target.revenueAmountTv = null;
    target.revenueDetailsView = null;
    target.revenueRecyclerView = null;
    target.paymentsIndicatorIv = null;
    target.paymentsAmountTv = null;
    target.paymentsDetailsView = null;
    target.paymentsRecyclerView = null;
    target.balanceTv = null;
    target.detailsLayout = null;
    target.emptyTv = null;
  }
}
