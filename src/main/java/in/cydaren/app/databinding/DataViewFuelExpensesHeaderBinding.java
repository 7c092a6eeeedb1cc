/*
 * Binds the data_view_fuel_expenses_header layout, a LinearLayout root holding two
 * MaterialCardView cards, a VehicleBookDateFilter view from this app's ui package, three
 * LinearLayout info buttons and five text views. Callers obtain an instance only through inflate
 * or bind. bind resolves all ten ids in the order the fields are declared and throws on the first
 * absent one. Each field is read-only after construction, so the holder always refers to the views
 * of the single root it was built from.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

public final class DataViewFuelExpensesHeaderBinding implements ViewBinding {
  /** Original XML root view. Currently returned by {@link #getRoot} */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires only that this view exists under date_filter_button and is a
   * VehicleBookDateFilter; a view of any other class there causes a ClassCastException.
   */
  @NonNull
  public final VehicleBookDateFilter dateFilterButton;

  /**
   * This card and totalExpensesMetricsCard are bound from separate ids, metrics_card and
   * total_expenses_metrics_card. Each must exist, or bind throws.
   */
  @NonNull
  public final MaterialCardView metricsCard;

  /**
   * The three info buttons are LinearLayouts, so any click handling is attached to the layout
   * itself, not to a Button widget.
   */
  @NonNull
  public final LinearLayout mileageInfoButton;

  @NonNull
  public final TextView mileageTv;

  @NonNull
  public final LinearLayout refuelQtyInfoButton;

  @NonNull
  public final TextView refuelQtyTv;

  @NonNull
  public final TextView revenueAmountTv;

  @NonNull
  public final LinearLayout totalCostInfoButton;

  @NonNull
  public final TextView totalCostTv;

  @NonNull
  public final MaterialCardView totalExpensesMetricsCard;

  private DataViewFuelExpensesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull VehicleBookDateFilter dateFilterButton, @NonNull MaterialCardView metricsCard,
      @NonNull LinearLayout mileageInfoButton, @NonNull TextView mileageTv,
      @NonNull LinearLayout refuelQtyInfoButton, @NonNull TextView refuelQtyTv,
      @NonNull TextView revenueAmountTv, @NonNull LinearLayout totalCostInfoButton,
      @NonNull TextView totalCostTv, @NonNull MaterialCardView totalExpensesMetricsCard) {
    this.rootView = rootView;
    this.dateFilterButton = dateFilterButton;
    this.metricsCard = metricsCard;
    this.mileageInfoButton = mileageInfoButton;
    this.mileageTv = mileageTv;
    this.refuelQtyInfoButton = refuelQtyInfoButton;
    this.refuelQtyTv = refuelQtyTv;
    this.revenueAmountTv = revenueAmountTv;
    this.totalCostInfoButton = totalCostInfoButton;
    this.totalCostTv = totalCostTv;
    this.totalExpensesMetricsCard = totalExpensesMetricsCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelExpensesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelExpensesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach false. With a null parent,
    // only the false case works; a true flag throws on addView.
    View root = inflater.inflate(R.layout.data_view_fuel_expenses_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelExpensesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves its id before searching, so after a break id holds the first missing view.
    // For example, if refuel_qty_tv and total_cost_tv are both absent, the first five checks pass,
    // the sixth breaks, and only refuel_qty_tv appears in the message.
    missingId: {
      id = R.id.date_filter_button;
      VehicleBookDateFilter dateFilterButton = rootView.findViewById(id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.metrics_card;
      MaterialCardView metricsCard = rootView.findViewById(id);
      if (metricsCard == null) {
        break missingId;
      }

      id = R.id.mileage_info_button;
      LinearLayout mileageInfoButton = rootView.findViewById(id);
      if (mileageInfoButton == null) {
        break missingId;
      }

      id = R.id.mileage_tv;
      TextView mileageTv = rootView.findViewById(id);
      if (mileageTv == null) {
        break missingId;
      }

      id = R.id.refuel_qty_info_button;
      LinearLayout refuelQtyInfoButton = rootView.findViewById(id);
      if (refuelQtyInfoButton == null) {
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

      id = R.id.total_cost_info_button;
      LinearLayout totalCostInfoButton = rootView.findViewById(id);
      if (totalCostInfoButton == null) {
        break missingId;
      }

      id = R.id.total_cost_tv;
      TextView totalCostTv = rootView.findViewById(id);
      if (totalCostTv == null) {
        break missingId;
      }

      id = R.id.total_expenses_metrics_card;
      MaterialCardView totalExpensesMetricsCard = rootView.findViewById(id);
      if (totalExpensesMetricsCard == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must itself be a LinearLayout, or
      // this cast throws a ClassCastException.
      return new DataViewFuelExpensesHeaderBinding((LinearLayout) rootView, dateFilterButton,
          metricsCard, mileageInfoButton, mileageTv, refuelQtyInfoButton, refuelQtyTv,
          revenueAmountTv, totalCostInfoButton, totalCostTv, totalExpensesMetricsCard);
    }
    // Resolves the saved id to a name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
