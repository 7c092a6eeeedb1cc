/*
 * Gives typed access to the date drop-down bar of the part income report: a trip filter button, a
 * clear filters button, a download ripple, and the applied-filters row with its text. Both inflate
 * overloads share one path, inflating the layout and handing the root to bind. bind is also the
 * entry point for an existing view. It resolves five required children in order and fails on the
 * first one absent, and the root itself must be a LinearLayout. The fields are final, so a binding
 * stays tied to the views of the one root it was built from.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class DataViewPartIncomeReportDateDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearFilters;

  @NonNull
  public final MaterialButton btnTripFilter;

  @NonNull
  public final MaterialRippleLayout downloadButton;

  @NonNull
  public final LinearLayout layoutFiltersApplied;

  @NonNull
  public final TextView tvFiltersApplied;

  private DataViewPartIncomeReportDateDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnTripFilter,
      @NonNull MaterialRippleLayout downloadButton, @NonNull LinearLayout layoutFiltersApplied,
      @NonNull TextView tvFiltersApplied) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnTripFilter = btnTripFilter;
    this.downloadButton = downloadButton;
    this.layoutFiltersApplied = layoutFiltersApplied;
    this.tvFiltersApplied = tvFiltersApplied;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPartIncomeReportDateDropDownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPartIncomeReportDateDropDownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so parent only provides layout parameters. Attaching is done by
    // hand below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_part_income_report_date_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPartIncomeReportDateDropDownBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups stop at the first failure. For example, if btn_trip_filter is absent, id is left at
    // R.id.btn_trip_filter and the later children are never searched.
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

      id = R.id.download_button;
      MaterialRippleLayout downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.layout_filters_applied;
      LinearLayout layoutFiltersApplied = rootView.findViewById(id);
      if (layoutFiltersApplied == null) {
        break missingId;
      }

      id = R.id.tv_filters_applied;
      TextView tvFiltersApplied = rootView.findViewById(id);
      if (tvFiltersApplied == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new DataViewPartIncomeReportDateDropDownBinding((LinearLayout) rootView,
          btnClearFilters, btnTripFilter, downloadButton, layoutFiltersApplied, tvFiltersApplied);
    }
    // Converts the ID left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
