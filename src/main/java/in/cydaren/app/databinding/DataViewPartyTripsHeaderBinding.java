/*
 * Binds the inflated data_view_party_trips_header layout to typed, final references for a search
 * field, filter buttons, a metrics card, balance, revenue and payment-received text views, and a
 * GIF view. Both inflate overloads end in bind, and callers that already hold an inflated root can
 * call bind directly. bind looks up all sixteen child views by id, in a fixed order, and calls the
 * private constructor only when every lookup succeeds. Callers then read the public fields
 * directly, so each view is looked up once per binding rather than on every access.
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

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; re-inflating the layout needs a new binding.
 */
public final class DataViewPartyTripsHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which lets the ViewBinding interface hand it out
   * under its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearFilters;

  @NonNull
  public final MaterialButton btnTripFilter;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutFiltersApplied;

  @NonNull
  public final MaterialCardView metricsCard;

  @NonNull
  public final GifImageView newTag;

  @NonNull
  public final LinearLayout paymentReceivedInfoButton;

  @NonNull
  public final TextView paymentReceivedTv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout totalBalanceInfoButton;

  @NonNull
  public final TextView totalBalanceTv;

  @NonNull
  public final LinearLayout totalRevenueInfoButton;

  @NonNull
  public final TextView totalRevenueTv;

  @NonNull
  public final TextView tvFiltersApplied;

  /**
   * Private, so bind is the only way to create an instance; it stores the arguments without
   * checking them because bind has already rejected every null lookup.
   */
  private DataViewPartyTripsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnTripFilter,
      @NonNull ImageView clearB, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutFiltersApplied, @NonNull MaterialCardView metricsCard,
      @NonNull GifImageView newTag, @NonNull LinearLayout paymentReceivedInfoButton,
      @NonNull TextView paymentReceivedTv, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout totalBalanceInfoButton,
      @NonNull TextView totalBalanceTv, @NonNull LinearLayout totalRevenueInfoButton,
      @NonNull TextView totalRevenueTv, @NonNull TextView tvFiltersApplied) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnTripFilter = btnTripFilter;
    this.clearB = clearB;
    this.inputSearch = inputSearch;
    this.layoutFiltersApplied = layoutFiltersApplied;
    this.metricsCard = metricsCard;
    this.newTag = newTag;
    this.paymentReceivedInfoButton = paymentReceivedInfoButton;
    this.paymentReceivedTv = paymentReceivedTv;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.totalBalanceInfoButton = totalBalanceInfoButton;
    this.totalBalanceTv = totalBalanceTv;
    this.totalRevenueInfoButton = totalRevenueInfoButton;
    this.totalRevenueTv = totalRevenueTv;
    this.tvFiltersApplied = tvFiltersApplied;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DataViewPartyTripsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the caller must set layout params when it adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPartyTripsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params and does not attach the
    // view itself; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.data_view_party_trips_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id fails here before the caller
    // gets a binding.
    return bind(root);
  }

  @NonNull
  public static DataViewPartyTripsHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup in this labeled block either succeeds or breaks out at once, so only a full set
    // of views reaches the return, and the code after the block runs only for a failure.
    missingId: {
      id = R.id.btn_clear_filters;
      // findViewById searches rootView and all of its descendants and returns null when no view
      // carries the id, which is what the check below tests.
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
      GifImageView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.payment_received_info_button;
      LinearLayout paymentReceivedInfoButton = rootView.findViewById(id);
      if (paymentReceivedInfoButton == null) {
        break missingId;
      }

      id = R.id.payment_received_tv;
      TextView paymentReceivedTv = rootView.findViewById(id);
      if (paymentReceivedTv == null) {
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

      id = R.id.total_balance_info_button;
      LinearLayout totalBalanceInfoButton = rootView.findViewById(id);
      if (totalBalanceInfoButton == null) {
        break missingId;
      }

      id = R.id.total_balance_tv;
      TextView totalBalanceTv = rootView.findViewById(id);
      if (totalBalanceTv == null) {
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

      id = R.id.tv_filters_applied;
      TextView tvFiltersApplied = rootView.findViewById(id);
      if (tvFiltersApplied == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-view exception.
      return new DataViewPartyTripsHeaderBinding((LinearLayout) rootView, btnClearFilters,
          btnTripFilter, clearB, inputSearch, layoutFiltersApplied, metricsCard, newTag,
          paymentReceivedInfoButton, paymentReceivedTv, searchIv, searchLayout,
          totalBalanceInfoButton, totalBalanceTv, totalRevenueInfoButton, totalRevenueTv,
          tvFiltersApplied);
    }
    // Reached only by a break, with id set to the failed lookup; getResourceName turns it into the
    // package-qualified name, for example "in.cydaren.app:id/new_tag".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if both btn_clear_filters and btn_trip_filter were
    // absent, the message would name btn_clear_filters, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
