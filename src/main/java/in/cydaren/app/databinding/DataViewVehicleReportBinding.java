/*
 * Gathers twenty views of the data_view_vehicle_report layout into typed public fields next to its
 * LinearLayout root: text views, ripple layouts, image views, linear layouts and two
 * RecyclerViews. Both inflate overloads inflate the layout, optionally add it to a parent and then
 * call bind, so every route meets in bind. bind checks each id in a fixed order and stops at the
 * first absent one, reporting it in a NullPointerException. Otherwise it passes all twenty views
 * to the private constructor, which only stores them.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewVehicleReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * LinearLayout, so a layout whose root is another type fails in bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expensesAmountTv;

  @NonNull
  public final MaterialRippleLayout expensesDetailsView;

  @NonNull
  public final ImageView expensesIndicatorIv;

  /**
   * Only the reference is kept; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView expensesRecyclerView;

  @NonNull
  public final MaterialRippleLayout expensesTypeButton;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final LinearLayout lastTripKmInfoButton;

  @NonNull
  public final LinearLayout lastTripKmLayout;

  @NonNull
  public final TextView lastTripKmTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView profitTv;

  @NonNull
  public final LinearLayout refuelQtyInfoButton;

  @NonNull
  public final LinearLayout refuelQtyLayout;

  @NonNull
  public final TextView refuelQtyTv;

  @NonNull
  public final TextView revenueAmountTv;

  @NonNull
  public final MaterialRippleLayout revenueDetailsView;

  @NonNull
  public final RecyclerView revenueRecyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout tripStartedInfoButton;

  @NonNull
  public final TextView tripStartedTv;

  /**
   * Parameters run in the same alphabetical order as the fields and the lookups in bind. Several
   * share a type, so a reordered call still compiles while binding the wrong view.
   */
  private DataViewVehicleReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expensesAmountTv, @NonNull MaterialRippleLayout expensesDetailsView,
      @NonNull ImageView expensesIndicatorIv, @NonNull RecyclerView expensesRecyclerView,
      @NonNull MaterialRippleLayout expensesTypeButton, @NonNull ImageView indicatorIv,
      @NonNull LinearLayout lastTripKmInfoButton, @NonNull LinearLayout lastTripKmLayout,
      @NonNull TextView lastTripKmTv, @NonNull TextView monthTv, @NonNull TextView profitTv,
      @NonNull LinearLayout refuelQtyInfoButton, @NonNull LinearLayout refuelQtyLayout,
      @NonNull TextView refuelQtyTv, @NonNull TextView revenueAmountTv,
      @NonNull MaterialRippleLayout revenueDetailsView, @NonNull RecyclerView revenueRecyclerView,
      @NonNull TextView titleTv, @NonNull LinearLayout tripStartedInfoButton,
      @NonNull TextView tripStartedTv) {
    this.rootView = rootView;
    this.expensesAmountTv = expensesAmountTv;
    this.expensesDetailsView = expensesDetailsView;
    this.expensesIndicatorIv = expensesIndicatorIv;
    this.expensesRecyclerView = expensesRecyclerView;
    this.expensesTypeButton = expensesTypeButton;
    this.indicatorIv = indicatorIv;
    this.lastTripKmInfoButton = lastTripKmInfoButton;
    this.lastTripKmLayout = lastTripKmLayout;
    this.lastTripKmTv = lastTripKmTv;
    this.monthTv = monthTv;
    this.profitTv = profitTv;
    this.refuelQtyInfoButton = refuelQtyInfoButton;
    this.refuelQtyLayout = refuelQtyLayout;
    this.refuelQtyTv = refuelQtyTv;
    this.revenueAmountTv = revenueAmountTv;
    this.revenueDetailsView = revenueDetailsView;
    this.revenueRecyclerView = revenueRecyclerView;
    this.titleTv = titleTv;
    this.tripStartedInfoButton = tripStartedInfoButton;
    this.tripStartedTv = tripStartedTv;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater makes no layout params for the root. The layout_ attributes on
   * the layout's root are therefore dropped, and a later addView gives the root the parent's
   * default params.
   */
  @NonNull
  public static DataViewVehicleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewVehicleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only shapes the
    // root's layout params, and the explicit addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.data_view_vehicle_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVehicleReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves it naming the view just tried. The
      // checks run in field order, so with both expenses_amount_tv and title_tv absent, only
      // expenses_amount_tv is reported.
      id = R.id.expenses_amount_tv;
      TextView expensesAmountTv = rootView.findViewById(id);
      if (expensesAmountTv == null) {
        break missingId;
      }

      id = R.id.expenses_details_view;
      MaterialRippleLayout expensesDetailsView = rootView.findViewById(id);
      if (expensesDetailsView == null) {
        break missingId;
      }

      id = R.id.expenses_indicator_iv;
      ImageView expensesIndicatorIv = rootView.findViewById(id);
      if (expensesIndicatorIv == null) {
        break missingId;
      }

      id = R.id.expenses_recycler_view;
      // Typed as RecyclerView, so a view with this id but of another class makes the assignment
      // throw ClassCastException rather than break out.
      RecyclerView expensesRecyclerView = rootView.findViewById(id);
      if (expensesRecyclerView == null) {
        break missingId;
      }

      id = R.id.expenses_type_button;
      MaterialRippleLayout expensesTypeButton = rootView.findViewById(id);
      if (expensesTypeButton == null) {
        break missingId;
      }

      // indicator_iv and expenses_indicator_iv are separate ids, and both have to be present for
      // bind to succeed.
      id = R.id.indicator_iv;
      ImageView indicatorIv = rootView.findViewById(id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = R.id.last_trip_km_info_button;
      LinearLayout lastTripKmInfoButton = rootView.findViewById(id);
      if (lastTripKmInfoButton == null) {
        break missingId;
      }

      id = R.id.last_trip_km_layout;
      LinearLayout lastTripKmLayout = rootView.findViewById(id);
      if (lastTripKmLayout == null) {
        break missingId;
      }

      id = R.id.last_trip_km_tv;
      TextView lastTripKmTv = rootView.findViewById(id);
      if (lastTripKmTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.profit_tv;
      TextView profitTv = rootView.findViewById(id);
      if (profitTv == null) {
        break missingId;
      }

      id = R.id.refuel_qty_info_button;
      LinearLayout refuelQtyInfoButton = rootView.findViewById(id);
      if (refuelQtyInfoButton == null) {
        break missingId;
      }

      id = R.id.refuel_qty_layout;
      LinearLayout refuelQtyLayout = rootView.findViewById(id);
      if (refuelQtyLayout == null) {
        break missingId;
      }

      id = R.id.refuel_qty_tv;
      TextView refuelQtyTv = rootView.findViewById(id);
      if (refuelQtyTv == null) {
        break missingId;
      }

      id = R.id.revenue_amount_tv;
      TextView revenueAmountTv = rootView.findViewById(id);
      if (revenueAmountTv == null) {
        break missingId;
      }

      id = R.id.revenue_details_view;
      MaterialRippleLayout revenueDetailsView = rootView.findViewById(id);
      if (revenueDetailsView == null) {
        break missingId;
      }

      id = R.id.revenue_recycler_view;
      RecyclerView revenueRecyclerView = rootView.findViewById(id);
      if (revenueRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trip_started_info_button;
      LinearLayout tripStartedInfoButton = rootView.findViewById(id);
      if (tripStartedInfoButton == null) {
        break missingId;
      }

      // Last of the twenty checks. Passing it reaches the return, so the throw after the block
      // runs only after a break.
      id = R.id.trip_started_tv;
      TextView tripStartedTv = rootView.findViewById(id);
      if (tripStartedTv == null) {
        break missingId;
      }

      return new DataViewVehicleReportBinding((LinearLayout) rootView, expensesAmountTv,
          expensesDetailsView, expensesIndicatorIv, expensesRecyclerView, expensesTypeButton,
          indicatorIv, lastTripKmInfoButton, lastTripKmLayout, lastTripKmTv, monthTv, profitTv,
          refuelQtyInfoButton, refuelQtyLayout, refuelQtyTv, revenueAmountTv, revenueDetailsView,
          revenueRecyclerView, titleTv, tripStartedInfoButton, tripStartedTv);
    }
    // id still holds the failed lookup, for example R.id.profit_tv when every view up to month_tv
    // was found. getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
