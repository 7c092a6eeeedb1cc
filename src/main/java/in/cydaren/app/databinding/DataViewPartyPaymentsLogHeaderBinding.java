/*
 * Binds the data_view_party_payments_log_header layout to seventeen typed child-view fields plus
 * its LinearLayout root, so callers can reach the search input, the date filter, the metrics card
 * and the total text views without looking each one up. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up each id in a fixed order and builds
 * the object only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id that was missing. The fields are final, so one binding stays tied to the one view
 * tree it was built from.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

/**
 * Implementing ViewBinding lets code that handles any binding reach the layout through getRoot,
 * and every public field is assigned once, in the private constructor.
 */
public final class DataViewPartyPaymentsLogHeaderBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; bind casts the view it is given to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearB;

  /**
   * A custom view class from the app, not a platform widget, so the layout must declare exactly
   * this type at date_filter_button.
   */
  @NonNull
  public final VehicleBookDateFilter dateFilterButton;

  @NonNull
  public final MaterialRippleLayout expensesTypeButton;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final MaterialCardView metricsCard;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MaterialRippleLayout searchLayoutButton;

  @NonNull
  public final LinearLayout statusTypeLyt;

  @NonNull
  public final TextView statusTypeTv;

  @NonNull
  public final LinearLayout totalExpensesInfoButton;

  @NonNull
  public final TextView totalExpensesTv;

  @NonNull
  public final LinearLayout totalProfitInfoButton;

  @NonNull
  public final TextView totalProfitTv;

  @NonNull
  public final LinearLayout totalRevenueInfoButton;

  @NonNull
  public final TextView totalRevenueTv;

  @NonNull
  public final TextView tripsAndPaymentsTv;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * it passes.
   */
  private DataViewPartyPaymentsLogHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearB, @NonNull VehicleBookDateFilter dateFilterButton,
      @NonNull MaterialRippleLayout expensesTypeButton, @NonNull EditText inputSearch,
      @NonNull MaterialCardView metricsCard, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull MaterialRippleLayout searchLayoutButton,
      @NonNull LinearLayout statusTypeLyt, @NonNull TextView statusTypeTv,
      @NonNull LinearLayout totalExpensesInfoButton, @NonNull TextView totalExpensesTv,
      @NonNull LinearLayout totalProfitInfoButton, @NonNull TextView totalProfitTv,
      @NonNull LinearLayout totalRevenueInfoButton, @NonNull TextView totalRevenueTv,
      @NonNull TextView tripsAndPaymentsTv) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.dateFilterButton = dateFilterButton;
    this.expensesTypeButton = expensesTypeButton;
    this.inputSearch = inputSearch;
    this.metricsCard = metricsCard;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.searchLayoutButton = searchLayoutButton;
    this.statusTypeLyt = statusTypeLyt;
    this.statusTypeTv = statusTypeTv;
    this.totalExpensesInfoButton = totalExpensesInfoButton;
    this.totalExpensesTv = totalExpensesTv;
    this.totalProfitInfoButton = totalProfitInfoButton;
    this.totalProfitTv = totalProfitTv;
    this.totalRevenueInfoButton = totalRevenueInfoButton;
    this.totalRevenueTv = totalRevenueTv;
    this.tripsAndPaymentsTv = tripsAndPaymentsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and is not attached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DataViewPartyPaymentsLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPartyPaymentsLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type, and makes inflate return the layout's own root rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.data_view_party_payments_log_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated earlier, such as a recycled item view; findViewById
   * searches rootView itself and all of its descendants.
   */
  @NonNull
  public static DataViewPartyPaymentsLogHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The checks run in the same order as the fields, so if both clear_b and input_search are
      // absent, the error names clear_b.
      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.date_filter_button;
      // findViewById takes its type from the assignment, so a view of another class at this id
      // throws ClassCastException here instead of reaching the null check.
      VehicleBookDateFilter dateFilterButton = rootView.findViewById(id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.expenses_type_button;
      MaterialRippleLayout expensesTypeButton = rootView.findViewById(id);
      if (expensesTypeButton == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.metrics_card;
      MaterialCardView metricsCard = rootView.findViewById(id);
      if (metricsCard == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_layout_button;
      MaterialRippleLayout searchLayoutButton = rootView.findViewById(id);
      if (searchLayoutButton == null) {
        break missingId;
      }

      id = R.id.status_type_lyt;
      LinearLayout statusTypeLyt = rootView.findViewById(id);
      if (statusTypeLyt == null) {
        break missingId;
      }

      id = R.id.status_type_tv;
      TextView statusTypeTv = rootView.findViewById(id);
      if (statusTypeTv == null) {
        break missingId;
      }

      id = R.id.total_expenses_info_button;
      LinearLayout totalExpensesInfoButton = rootView.findViewById(id);
      if (totalExpensesInfoButton == null) {
        break missingId;
      }

      id = R.id.total_expenses_tv;
      TextView totalExpensesTv = rootView.findViewById(id);
      if (totalExpensesTv == null) {
        break missingId;
      }

      id = R.id.total_profit_info_button;
      LinearLayout totalProfitInfoButton = rootView.findViewById(id);
      if (totalProfitInfoButton == null) {
        break missingId;
      }

      id = R.id.total_profit_tv;
      TextView totalProfitTv = rootView.findViewById(id);
      if (totalProfitTv == null) {
        break missingId;
      }

      id = R.id.total_revenue_info_button;
      LinearLayout totalRevenueInfoButton = rootView.findViewById(id);
      if (totalRevenueInfoButton == null) {
        break missingId;
      }

      id = R.id.total_revenue_tv;
      TextView totalRevenueTv = rootView.findViewById(id);
      if (totalRevenueTv == null) {
        break missingId;
      }

      id = R.id.trips_and_payments_tv;
      TextView tripsAndPaymentsTv = rootView.findViewById(id);
      if (tripsAndPaymentsTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all seventeen child lookups have passed.
      return new DataViewPartyPaymentsLogHeaderBinding((LinearLayout) rootView, clearB,
          dateFilterButton, expensesTypeButton, inputSearch, metricsCard, searchIv, searchLayout,
          searchLayoutButton, statusTypeLyt, statusTypeTv, totalExpensesInfoButton, totalExpensesTv,
          totalProfitInfoButton, totalProfitTv, totalRevenueInfoButton, totalRevenueTv,
          tripsAndPaymentsTv);
    }
    // Turns the integer id into its full resource name. For example, a missing clear_b gives
    // "in.cydaren.app:id/clear_b", so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result, so no caller ever receives a
    // binding that is missing a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
