/*
 * Binds the views of the activity_pnl_reports layout to typed final fields so callers reach each
 * widget without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up every required id under the root in a fixed order, stops at the first one not found and
 * throws a NullPointerException naming it, so a constructed binding never holds a null field. The
 * private constructor only stores the views it is given, and getRoot hands back the outermost
 * RelativeLayout, which the root field also exposes.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once, so a binding is a fixed snapshot of the views found at bind time.
 */
public final class ActivityPnlReportsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is the same object as the public root
   * field, since bind passes the cast rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two filter buttons, found at ids btn_clear_filters and btn_trip_filter; their click
   * handling is left to the caller.
   */
  @NonNull
  public final MaterialButton btnClearFilters;

  @NonNull
  public final MaterialButton btnTripFilter;

  @NonNull
  public final LinearLayout cardLayoy;

  /**
   * The cost sections each come as a label TextView, an amount TextView and a RecyclerView for the
   * detail rows, found under ids of the form cost_from_..._tv, cost_from_..._amount_tv and
   * cost_from_..._recyclerView; the hired, office, overall truck and own truck groups follow the
   * same pattern.
   */
  @NonNull
  public final TextView costFromHiredTruckAmountTv;

  @NonNull
  public final RecyclerView costFromHiredTruckRecyclerView;

  @NonNull
  public final TextView costFromHiredTruckTv;

  @NonNull
  public final TextView costFromOverAllOfficeAmountTv;

  @NonNull
  public final RecyclerView costFromOverAllOfficeRecyclerView;

  @NonNull
  public final TextView costFromOverAllOfficeTv;

  @NonNull
  public final TextView costFromOverAllTruckAmountTv;

  @NonNull
  public final RecyclerView costFromOverAllTruckRecyclerView;

  @NonNull
  public final TextView costFromOverAllTruckTv;

  @NonNull
  public final TextView costFromOwnTruckAmountTv;

  @NonNull
  public final RecyclerView costFromOwnTruckRecyclerView;

  @NonNull
  public final TextView costFromOwnTruckTv;

  /**
   * Declared as MaterialRippleLayout because bind assigns the view at download_button to that
   * type; a different widget class at that id in the layout makes the assignment fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialRippleLayout downloadButton;

  /**
   * Icon, container and text at empty_iv, empty_layout and empty_tv, kept as separate fields so
   * each can be changed or shown on its own.
   */
  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  /**
   * Two extended floating action buttons, at ids fab and fab_view_pdf; both must be present in the
   * layout even if a screen only uses one.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fabViewPdf;

  /**
   * Container layouts for the per-truck-type cost and revenue sections, exposed separately from
   * their TextViews so a whole section can be shown or hidden as a unit.
   */
  @NonNull
  public final LinearLayout hiredTruckCostLayout;

  @NonNull
  public final LinearLayout hiredTruckRevenueLayout;

  @NonNull
  public final LinearLayout layoutFiltersApplied;

  /**
   * Typed as plain View, so any widget class placed at line_view is accepted without a cast
   * failure.
   */
  @NonNull
  public final View lineView;

  /**
   * Label and count text for the number of trips, at number_of_trips_tv and
   * number_of_trips_count_tv.
   */
  @NonNull
  public final TextView numberOfTripsCountTv;

  @NonNull
  public final TextView numberOfTripsTv;

  @NonNull
  public final LinearLayout overAllOfficeCostLayout;

  @NonNull
  public final LinearLayout overAllProfitLayout;

  /**
   * Matches id over_all_profit_layout_1, a second container separate from overAllProfitLayout; the
   * same suffix pairs overallProfitAmountTv1 and overallProfitTv1 with over_all_profit_... ids
   * ending in 1.
   */
  @NonNull
  public final LinearLayout overAllProfitLayout1;

  @NonNull
  public final LinearLayout overAllProfitMarketLayout;

  @NonNull
  public final LinearLayout overAllProfitOwnLayout;

  @NonNull
  public final LinearLayout overAllTruckCostLayout;

  @NonNull
  public final TextView overallCostAmountTv;

  @NonNull
  public final TextView overallCostTv;

  @NonNull
  public final TextView overallProfitAmountTv;

  @NonNull
  public final TextView overallProfitAmountTv1;

  @NonNull
  public final TextView overallProfitTv;

  @NonNull
  public final TextView overallProfitTv1;

  @NonNull
  public final TextView overallRevenueAmountTv;

  @NonNull
  public final TextView overallRevenueTv;

  @NonNull
  public final LinearLayout ownTruckCostLayout;

  @NonNull
  public final LinearLayout ownTruckRevenueLayout;

  @NonNull
  public final TextView profitFromMarketTrucksTv;

  @NonNull
  public final TextView profitFromOwnTrucksTv;

  /**
   * Holds the NestedScrollView found at id recycler_view; the type here, not the name, decides
   * what methods callers can use on it.
   */
  @NonNull
  public final NestedScrollView recyclerView;

  /**
   * Revenue sections repeat the cost pattern: label, amount and RecyclerView for hired and own
   * trucks, with ids beginning revenue_from_.
   */
  @NonNull
  public final TextView revenueFromHiredTruckAmountTv;

  @NonNull
  public final RecyclerView revenueFromHiredTruckRecyclerView;

  @NonNull
  public final TextView revenueFromHiredTruckTv;

  @NonNull
  public final TextView revenueFromOwnTruckAmountTv;

  @NonNull
  public final RecyclerView revenueFromOwnTruckRecyclerView;

  @NonNull
  public final TextView revenueFromOwnTruckTv;

  /**
   * Same object as rootView, exposed publicly so callers can use it directly as well as through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Text inside layoutFiltersApplied at id tv_filters_applied, looked up last by bind.
   */
  @NonNull
  public final TextView tvFiltersApplied;

  /**
   * Parameters arrive in the order bind passes them, so adding or removing a view means changing
   * the field list, this signature and the call at the end of bind together; a mismatch of two
   * same-typed views would compile but swap them silently.
   */
  private ActivityPnlReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnTripFilter,
      @NonNull LinearLayout cardLayoy, @NonNull TextView costFromHiredTruckAmountTv,
      @NonNull RecyclerView costFromHiredTruckRecyclerView, @NonNull TextView costFromHiredTruckTv,
      @NonNull TextView costFromOverAllOfficeAmountTv,
      @NonNull RecyclerView costFromOverAllOfficeRecyclerView,
      @NonNull TextView costFromOverAllOfficeTv, @NonNull TextView costFromOverAllTruckAmountTv,
      @NonNull RecyclerView costFromOverAllTruckRecyclerView,
      @NonNull TextView costFromOverAllTruckTv, @NonNull TextView costFromOwnTruckAmountTv,
      @NonNull RecyclerView costFromOwnTruckRecyclerView, @NonNull TextView costFromOwnTruckTv,
      @NonNull MaterialRippleLayout downloadButton, @NonNull ImageView emptyIv,
      @NonNull RelativeLayout emptyLayout, @NonNull TextView emptyTv,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull ExtendedFloatingActionButton fabViewPdf,
      @NonNull LinearLayout hiredTruckCostLayout,
      @NonNull LinearLayout hiredTruckRevenueLayout,
      @NonNull LinearLayout layoutFiltersApplied, @NonNull View lineView,
      @NonNull TextView numberOfTripsCountTv, @NonNull TextView numberOfTripsTv,
      @NonNull LinearLayout overAllOfficeCostLayout,
      @NonNull LinearLayout overAllProfitLayout,
      @NonNull LinearLayout overAllProfitLayout1,
      @NonNull LinearLayout overAllProfitMarketLayout,
      @NonNull LinearLayout overAllProfitOwnLayout,
      @NonNull LinearLayout overAllTruckCostLayout,
      @NonNull TextView overallCostAmountTv, @NonNull TextView overallCostTv,
      @NonNull TextView overallProfitAmountTv, @NonNull TextView overallProfitAmountTv1,
      @NonNull TextView overallProfitTv, @NonNull TextView overallProfitTv1,
      @NonNull TextView overallRevenueAmountTv, @NonNull TextView overallRevenueTv,
      @NonNull LinearLayout ownTruckCostLayout,
      @NonNull LinearLayout ownTruckRevenueLayout,
      @NonNull TextView profitFromMarketTrucksTv, @NonNull TextView profitFromOwnTrucksTv,
      @NonNull NestedScrollView recyclerView,
      @NonNull TextView revenueFromHiredTruckAmountTv,
      @NonNull RecyclerView revenueFromHiredTruckRecyclerView,
      @NonNull TextView revenueFromHiredTruckTv,
      @NonNull TextView revenueFromOwnTruckAmountTv,
      @NonNull RecyclerView revenueFromOwnTruckRecyclerView,
      @NonNull TextView revenueFromOwnTruckTv, @NonNull RelativeLayout root,
      @NonNull TextView tvFiltersApplied) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnTripFilter = btnTripFilter;
    this.cardLayoy = cardLayoy;
    this.costFromHiredTruckAmountTv = costFromHiredTruckAmountTv;
    this.costFromHiredTruckRecyclerView = costFromHiredTruckRecyclerView;
    this.costFromHiredTruckTv = costFromHiredTruckTv;
    this.costFromOverAllOfficeAmountTv = costFromOverAllOfficeAmountTv;
    this.costFromOverAllOfficeRecyclerView = costFromOverAllOfficeRecyclerView;
    this.costFromOverAllOfficeTv = costFromOverAllOfficeTv;
    this.costFromOverAllTruckAmountTv = costFromOverAllTruckAmountTv;
    this.costFromOverAllTruckRecyclerView = costFromOverAllTruckRecyclerView;
    this.costFromOverAllTruckTv = costFromOverAllTruckTv;
    this.costFromOwnTruckAmountTv = costFromOwnTruckAmountTv;
    this.costFromOwnTruckRecyclerView = costFromOwnTruckRecyclerView;
    this.costFromOwnTruckTv = costFromOwnTruckTv;
    this.downloadButton = downloadButton;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.fab = fab;
    this.fabViewPdf = fabViewPdf;
    this.hiredTruckCostLayout = hiredTruckCostLayout;
    this.hiredTruckRevenueLayout = hiredTruckRevenueLayout;
    this.layoutFiltersApplied = layoutFiltersApplied;
    this.lineView = lineView;
    this.numberOfTripsCountTv = numberOfTripsCountTv;
    this.numberOfTripsTv = numberOfTripsTv;
    this.overAllOfficeCostLayout = overAllOfficeCostLayout;
    this.overAllProfitLayout = overAllProfitLayout;
    this.overAllProfitLayout1 = overAllProfitLayout1;
    this.overAllProfitMarketLayout = overAllProfitMarketLayout;
    this.overAllProfitOwnLayout = overAllProfitOwnLayout;
    this.overAllTruckCostLayout = overAllTruckCostLayout;
    this.overallCostAmountTv = overallCostAmountTv;
    this.overallCostTv = overallCostTv;
    this.overallProfitAmountTv = overallProfitAmountTv;
    this.overallProfitAmountTv1 = overallProfitAmountTv1;
    this.overallProfitTv = overallProfitTv;
    this.overallProfitTv1 = overallProfitTv1;
    this.overallRevenueAmountTv = overallRevenueAmountTv;
    this.overallRevenueTv = overallRevenueTv;
    this.ownTruckCostLayout = ownTruckCostLayout;
    this.ownTruckRevenueLayout = ownTruckRevenueLayout;
    this.profitFromMarketTrucksTv = profitFromMarketTrucksTv;
    this.profitFromOwnTrucksTv = profitFromOwnTrucksTv;
    this.recyclerView = recyclerView;
    this.revenueFromHiredTruckAmountTv = revenueFromHiredTruckAmountTv;
    this.revenueFromHiredTruckRecyclerView = revenueFromHiredTruckRecyclerView;
    this.revenueFromHiredTruckTv = revenueFromHiredTruckTv;
    this.revenueFromOwnTruckAmountTv = revenueFromOwnTruckAmountTv;
    this.revenueFromOwnTruckRecyclerView = revenueFromOwnTruckRecyclerView;
    this.revenueFromOwnTruckTv = revenueFromOwnTruckTv;
    this.root = root;
    this.tvFiltersApplied = tvFiltersApplied;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with a null parent the inflater does not apply the
   * layout_ attributes of the XML root, so the caller supplies layout params when adding the view
   * later.
   */
  @NonNull
  public static ActivityPnlReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes resolve for that parent type, then
   * binds; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityPnlReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it would return the parent instead of
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pnl_reports, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException at addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check applies equally to freshly inflated
    // and caller-supplied views.
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout; findViewById searches rootView and its
   * descendants, and if an id appears twice the first match in that search wins, so the duplicate
   * is never bound.
   */
  @NonNull
  public static ActivityPnlReportsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set for the error below.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path after the block,
    // while success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that at a break it still names the view that failed;
      // for example if btn_clear_filters is found but btn_trip_filter is not, id holds
      // R.id.btn_trip_filter and no later id is ever looked up.
      id = R.id.btn_clear_filters;
      // The generic findViewById casts to the declared local type on assignment, so a view of the
      // wrong class here raises ClassCastException instead of reaching the null check.
      MaterialButton btnClearFilters = rootView.findViewById(id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.btn_trip_filter;
      MaterialButton btnTripFilter = rootView.findViewById(id);
      if (btnTripFilter == null) {
        break missingId;
      }

      id = R.id.card_layoy;
      LinearLayout cardLayoy = rootView.findViewById(id);
      if (cardLayoy == null) {
        break missingId;
      }

      id = R.id.cost_from_hired_truck_amount_tv;
      TextView costFromHiredTruckAmountTv = rootView.findViewById(id);
      if (costFromHiredTruckAmountTv == null) {
        break missingId;
      }

      id = R.id.cost_from_hired_truck_recyclerView;
      RecyclerView costFromHiredTruckRecyclerView = rootView.findViewById(id);
      if (costFromHiredTruckRecyclerView == null) {
        break missingId;
      }

      id = R.id.cost_from_hired_truck_tv;
      TextView costFromHiredTruckTv = rootView.findViewById(id);
      if (costFromHiredTruckTv == null) {
        break missingId;
      }

      id = R.id.cost_from_over_all_office_amount_tv;
      TextView costFromOverAllOfficeAmountTv = rootView.findViewById(id);
      if (costFromOverAllOfficeAmountTv == null) {
        break missingId;
      }

      id = R.id.cost_from_over_all_office_recyclerView;
      RecyclerView costFromOverAllOfficeRecyclerView = rootView.findViewById(id);
      if (costFromOverAllOfficeRecyclerView == null) {
        break missingId;
      }

      id = R.id.cost_from_over_all_office_tv;
      TextView costFromOverAllOfficeTv = rootView.findViewById(id);
      if (costFromOverAllOfficeTv == null) {
        break missingId;
      }

      id = R.id.cost_from_over_all_truck_amount_tv;
      TextView costFromOverAllTruckAmountTv = rootView.findViewById(id);
      if (costFromOverAllTruckAmountTv == null) {
        break missingId;
      }

      id = R.id.cost_from_over_all_truck_recyclerView;
      RecyclerView costFromOverAllTruckRecyclerView = rootView.findViewById(id);
      if (costFromOverAllTruckRecyclerView == null) {
        break missingId;
      }

      id = R.id.cost_from_over_all_truck_tv;
      TextView costFromOverAllTruckTv = rootView.findViewById(id);
      if (costFromOverAllTruckTv == null) {
        break missingId;
      }

      id = R.id.cost_from_own_truck_amount_tv;
      TextView costFromOwnTruckAmountTv = rootView.findViewById(id);
      if (costFromOwnTruckAmountTv == null) {
        break missingId;
      }

      id = R.id.cost_from_own_truck_recyclerView;
      RecyclerView costFromOwnTruckRecyclerView = rootView.findViewById(id);
      if (costFromOwnTruckRecyclerView == null) {
        break missingId;
      }

      id = R.id.cost_from_own_truck_tv;
      TextView costFromOwnTruckTv = rootView.findViewById(id);
      if (costFromOwnTruckTv == null) {
        break missingId;
      }

      // Looked up as MaterialRippleLayout, matching the field type; changing the widget at
      // download_button in the layout requires changing both.
      id = R.id.download_button;
      MaterialRippleLayout downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_view_pdf;
      ExtendedFloatingActionButton fabViewPdf = rootView.findViewById(id);
      if (fabViewPdf == null) {
        break missingId;
      }

      id = R.id.hired_truck_cost_layout;
      LinearLayout hiredTruckCostLayout = rootView.findViewById(id);
      if (hiredTruckCostLayout == null) {
        break missingId;
      }

      id = R.id.hired_truck_revenue_layout;
      LinearLayout hiredTruckRevenueLayout = rootView.findViewById(id);
      if (hiredTruckRevenueLayout == null) {
        break missingId;
      }

      id = R.id.layout_filters_applied;
      LinearLayout layoutFiltersApplied = rootView.findViewById(id);
      if (layoutFiltersApplied == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Only a null result can fail this lookup, since a plain View target accepts any widget
      // class.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.number_of_trips_count_tv;
      TextView numberOfTripsCountTv = rootView.findViewById(id);
      if (numberOfTripsCountTv == null) {
        break missingId;
      }

      id = R.id.number_of_trips_tv;
      TextView numberOfTripsTv = rootView.findViewById(id);
      if (numberOfTripsTv == null) {
        break missingId;
      }

      id = R.id.over_all_office_cost_layout;
      LinearLayout overAllOfficeCostLayout = rootView.findViewById(id);
      if (overAllOfficeCostLayout == null) {
        break missingId;
      }

      id = R.id.over_all_profit_layout;
      LinearLayout overAllProfitLayout = rootView.findViewById(id);
      if (overAllProfitLayout == null) {
        break missingId;
      }

      id = R.id.over_all_profit_layout_1;
      LinearLayout overAllProfitLayout1 = rootView.findViewById(id);
      if (overAllProfitLayout1 == null) {
        break missingId;
      }

      id = R.id.over_all_profit_market_layout;
      LinearLayout overAllProfitMarketLayout = rootView.findViewById(id);
      if (overAllProfitMarketLayout == null) {
        break missingId;
      }

      id = R.id.over_all_profit_own_layout;
      LinearLayout overAllProfitOwnLayout = rootView.findViewById(id);
      if (overAllProfitOwnLayout == null) {
        break missingId;
      }

      id = R.id.over_all_truck_cost_layout;
      LinearLayout overAllTruckCostLayout = rootView.findViewById(id);
      if (overAllTruckCostLayout == null) {
        break missingId;
      }

      id = R.id.overall_cost_amount_tv;
      TextView overallCostAmountTv = rootView.findViewById(id);
      if (overallCostAmountTv == null) {
        break missingId;
      }

      id = R.id.overall_cost_tv;
      TextView overallCostTv = rootView.findViewById(id);
      if (overallCostTv == null) {
        break missingId;
      }

      id = R.id.overall_profit_amount_tv;
      TextView overallProfitAmountTv = rootView.findViewById(id);
      if (overallProfitAmountTv == null) {
        break missingId;
      }

      id = R.id.overall_profit_amount_tv1;
      TextView overallProfitAmountTv1 = rootView.findViewById(id);
      if (overallProfitAmountTv1 == null) {
        break missingId;
      }

      id = R.id.overall_profit_tv;
      TextView overallProfitTv = rootView.findViewById(id);
      if (overallProfitTv == null) {
        break missingId;
      }

      id = R.id.overall_profit_tv1;
      TextView overallProfitTv1 = rootView.findViewById(id);
      if (overallProfitTv1 == null) {
        break missingId;
      }

      id = R.id.overall_revenue_amount_tv;
      TextView overallRevenueAmountTv = rootView.findViewById(id);
      if (overallRevenueAmountTv == null) {
        break missingId;
      }

      id = R.id.overall_revenue_tv;
      TextView overallRevenueTv = rootView.findViewById(id);
      if (overallRevenueTv == null) {
        break missingId;
      }

      id = R.id.own_truck_cost_layout;
      LinearLayout ownTruckCostLayout = rootView.findViewById(id);
      if (ownTruckCostLayout == null) {
        break missingId;
      }

      id = R.id.own_truck_revenue_layout;
      LinearLayout ownTruckRevenueLayout = rootView.findViewById(id);
      if (ownTruckRevenueLayout == null) {
        break missingId;
      }

      id = R.id.profit_from_market_trucks_tv;
      TextView profitFromMarketTrucksTv = rootView.findViewById(id);
      if (profitFromMarketTrucksTv == null) {
        break missingId;
      }

      id = R.id.profit_from_own_trucks_tv;
      TextView profitFromOwnTrucksTv = rootView.findViewById(id);
      if (profitFromOwnTrucksTv == null) {
        break missingId;
      }

      // Despite the recycler_view id, this lookup expects a NestedScrollView and would fail its
      // cast on any other class.
      id = R.id.recycler_view;
      NestedScrollView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.revenue_from_hired_truck_amount_tv;
      TextView revenueFromHiredTruckAmountTv = rootView.findViewById(id);
      if (revenueFromHiredTruckAmountTv == null) {
        break missingId;
      }

      id = R.id.revenue_from_hired_truck_recyclerView;
      RecyclerView revenueFromHiredTruckRecyclerView = rootView.findViewById(id);
      if (revenueFromHiredTruckRecyclerView == null) {
        break missingId;
      }

      id = R.id.revenue_from_hired_truck_tv;
      TextView revenueFromHiredTruckTv = rootView.findViewById(id);
      if (revenueFromHiredTruckTv == null) {
        break missingId;
      }

      id = R.id.revenue_from_own_truck_amount_tv;
      TextView revenueFromOwnTruckAmountTv = rootView.findViewById(id);
      if (revenueFromOwnTruckAmountTv == null) {
        break missingId;
      }

      id = R.id.revenue_from_own_truck_recyclerView;
      RecyclerView revenueFromOwnTruckRecyclerView = rootView.findViewById(id);
      if (revenueFromOwnTruckRecyclerView == null) {
        break missingId;
      }

      id = R.id.revenue_from_own_truck_tv;
      TextView revenueFromOwnTruckTv = rootView.findViewById(id);
      if (revenueFromOwnTruckTv == null) {
        break missingId;
      }

      // The cast sits before the last lookup and runs only after every earlier id was found; a
      // root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // error.
      RelativeLayout root = (RelativeLayout) rootView;

      // Checked after the cast, so when the root is the wrong class a missing tv_filters_applied
      // is never reported.
      id = R.id.tv_filters_applied;
      TextView tvFiltersApplied = rootView.findViewById(id);
      if (tvFiltersApplied == null) {
        break missingId;
      }

      // rootView is cast again and passed as the first argument, and root is passed near the end,
      // so the binding's private rootView and public root fields hold the same object.
      return new ActivityPnlReportsBinding((RelativeLayout) rootView, btnClearFilters, btnTripFilter,
          cardLayoy, costFromHiredTruckAmountTv, costFromHiredTruckRecyclerView,
          costFromHiredTruckTv, costFromOverAllOfficeAmountTv, costFromOverAllOfficeRecyclerView,
          costFromOverAllOfficeTv, costFromOverAllTruckAmountTv,
          costFromOverAllTruckRecyclerView, costFromOverAllTruckTv, costFromOwnTruckAmountTv,
          costFromOwnTruckRecyclerView, costFromOwnTruckTv, downloadButton, emptyIv, emptyLayout,
          emptyTv, fab, fabViewPdf, hiredTruckCostLayout, hiredTruckRevenueLayout,
          layoutFiltersApplied, lineView, numberOfTripsCountTv, numberOfTripsTv,
          overAllOfficeCostLayout, overAllProfitLayout, overAllProfitLayout1,
          overAllProfitMarketLayout, overAllProfitOwnLayout, overAllTruckCostLayout,
          overallCostAmountTv, overallCostTv, overallProfitAmountTv, overallProfitAmountTv1,
          overallProfitTv, overallProfitTv1, overallRevenueAmountTv, overallRevenueTv,
          ownTruckCostLayout, ownTruckRevenueLayout, profitFromMarketTrucksTv,
          profitFromOwnTrucksTv, recyclerView, revenueFromHiredTruckAmountTv,
          revenueFromHiredTruckRecyclerView, revenueFromHiredTruckTv, revenueFromOwnTruckAmountTv,
          revenueFromOwnTruckRecyclerView, revenueFromOwnTruckTv, root, tvFiltersApplied);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, in the form package:type/entry, so the message names the missing id instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching only layout or cast errors will not
    // catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
