/*
 * Gives typed access to the views of the header_view_trip_listing layout, whose root is a
 * ConstraintLayout: the search field with its icon and clear image, the trip filter and
 * clear-filters buttons, and the row that reports applied filters. inflate builds the tree and
 * delegates to bind. bind either returns a binding with every view present or throws, naming the
 * first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class HeaderViewTripListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field here, this is set exactly once by the constructor from a lookup that
   * bind has already checked for null.
   */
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
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvFiltersApplied;

  private HeaderViewTripListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnTripFilter,
      @NonNull ImageView clearB, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutFiltersApplied, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvFiltersApplied) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnTripFilter = btnTripFilter;
    this.clearB = clearB;
    this.inputSearch = inputSearch;
    this.layoutFiltersApplied = layoutFiltersApplied;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.tvFiltersApplied = tvFiltersApplied;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewTripListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes do not become layout params.
    // Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewTripListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because attaching there would return the
    // parent instead of the ConstraintLayout root that bind expects. The addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.header_view_trip_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewTripListingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception, with id still holding the view that was not found. Lookups run in the order
    // written, so only the first missing ID is reported.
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

      id = R.id.tv_filters_applied;
      TextView tvFiltersApplied = rootView.findViewById(id);
      if (tvFiltersApplied == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight IDs were found.
      return new HeaderViewTripListingBinding((ConstraintLayout) rootView, btnClearFilters,
          btnTripFilter, clearB, inputSearch, layoutFiltersApplied, searchIv, searchLayout,
          tvFiltersApplied);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the package-qualified resource
    // name. For instance, a missing tv_filters_applied shows up by its full entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
