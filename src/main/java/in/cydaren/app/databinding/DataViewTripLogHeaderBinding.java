/*
 * Binds the trip log header layout, which holds a search field with its icons, filter buttons, a
 * filters-applied label, and a card of expense, profit and revenue totals with info buttons.
 * inflate builds the layout from its resource and, on request, adds it to a parent, then hands the
 * root to bind. bind resolves seventeen child ids in order and either passes them all to the
 * private constructor or throws for the first one absent. Fields are final and set only there, so
 * the views a binding points to stay fixed for its life.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class DataViewTripLogHeaderBinding implements ViewBinding {
  /**
   * The header root, returned by getRoot; every public field below is a descendant that bind finds
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearFilters;

  @NonNull
  public final MaterialButton btnTripFilter;

  @NonNull
  public final ImageView clearB;

  /**
   * Typed as EditText, so the view under input_search must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutFiltersApplied;

  @NonNull
  public final MaterialCardView metricsCard;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library; bind requires the new_tag view to be
   * that class.
   */
  @NonNull
  public final GifImageView newTag;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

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

  @NonNull
  public final TextView tvFiltersApplied;

  private DataViewTripLogHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnTripFilter,
      @NonNull ImageView clearB, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutFiltersApplied, @NonNull MaterialCardView metricsCard,
      @NonNull GifImageView newTag, @NonNull ImageView searchIv, @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout totalExpensesInfoButton, @NonNull TextView totalExpensesTv,
      @NonNull LinearLayout totalProfitInfoButton, @NonNull TextView totalProfitTv,
      @NonNull LinearLayout totalRevenueInfoButton, @NonNull TextView totalRevenueTv,
      @NonNull TextView tripsAndPaymentsTv, @NonNull TextView tvFiltersApplied) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnTripFilter = btnTripFilter;
    this.clearB = clearB;
    this.inputSearch = inputSearch;
    this.layoutFiltersApplied = layoutFiltersApplied;
    this.metricsCard = metricsCard;
    this.newTag = newTag;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.totalExpensesInfoButton = totalExpensesInfoButton;
    this.totalExpensesTv = totalExpensesTv;
    this.totalProfitInfoButton = totalProfitInfoButton;
    this.totalProfitTv = totalProfitTv;
    this.totalRevenueInfoButton = totalRevenueInfoButton;
    this.totalRevenueTv = totalRevenueTv;
    this.tripsAndPaymentsTv = tripsAndPaymentsTv;
    this.tvFiltersApplied = tvFiltersApplied;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTripLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTripLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_trip_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTripLogHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The labeled block lets any failed lookup jump past the return with id still set; if both
    // clear_b and new_tag were missing, clear_b is named because it is checked earlier.
    missingId: {
      id = R.id.btn_clear_filters;
      MaterialButton btnClearFilters = rootView.findViewById(id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.btn_trip_filter;
      MaterialButton btnTripFilter = rootView.findViewById(id);
      if (btnTripFilter == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layout_filters_applied;
      LinearLayout layoutFiltersApplied = rootView.findViewById(id);
      if (layoutFiltersApplied == null) {
        break missingId;
      }

      id = R.id.metrics_card;
      MaterialCardView metricsCard = rootView.findViewById(id);
      if (metricsCard == null) {
        break missingId;
      }

      id = R.id.new_tag;
      // Ids such as total_expenses_tv are also used in the trip log row, but each lookup searches
      // only under this rootView, so views of another layout are never picked up.
      GifImageView newTag = rootView.findViewById(id);
      if (newTag == null) {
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

      id = R.id.tv_filters_applied;
      TextView tvFiltersApplied = rootView.findViewById(id);
      if (tvFiltersApplied == null) {
        break missingId;
      }

      // Only reached when all seventeen views were found; rootView is cast to LinearLayout here,
      // so a root of another class throws ClassCastException.
      return new DataViewTripLogHeaderBinding((LinearLayout) rootView, btnClearFilters,
          btnTripFilter, clearB, inputSearch, layoutFiltersApplied, metricsCard, newTag, searchIv,
          searchLayout, totalExpensesInfoButton, totalExpensesTv, totalProfitInfoButton,
          totalProfitTv, totalRevenueInfoButton, totalRevenueTv, tripsAndPaymentsTv,
          tvFiltersApplied);
    }
    // Reached only by breaking out of the block; the id left from the failed step becomes a
    // package:id/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
