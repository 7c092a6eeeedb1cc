/*
 * Wraps the views of the activity_balance_trip_listing layout, which has a ConstraintLayout at the
 * top, in one object. Its public fields give typed access to the trips list, header and amount
 * texts, filter controls, a floating action button and the nested tool bar binding. inflate builds
 * the tree and hands it to bind. bind either resolves every required ID and returns the object, or
 * throws naming the first ID that is missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.cydaren.app.R;

public final class ActivityBalanceTripListingBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. Unlike the other fields, it is the rootView given to bind itself
   * rather than a view that was looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClearFilters;

  @NonNull
  public final MaterialButton btnViewPdf;

  /**
   * Typed only as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider6;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final LinearLayout layoutFiltersApplied;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * A nested binding for the included tool bar, not the tool bar View itself.
   */
  @NonNull
  public final CustomToolBarWhiteBinding toolBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalanceAmountHeader;

  @NonNull
  public final TextView tvFiltersApplied;

  @NonNull
  public final TextView tvTripBalanceLabel;

  @NonNull
  public final TextView tvTripDetailsHeader;

  /**
   * Private; bind is the only caller, and it calls this only after all its null checks pass.
   */
  private ActivityBalanceTripListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnViewPdf,
      @NonNull View divider6, @NonNull FloatingActionButton fabTop,
      @NonNull LinearLayout layoutFiltersApplied, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView rvTrips, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull CustomToolBarWhiteBinding toolBar, @NonNull TextView tvAmount,
      @NonNull TextView tvBalanceAmountHeader, @NonNull TextView tvFiltersApplied,
      @NonNull TextView tvTripBalanceLabel, @NonNull TextView tvTripDetailsHeader) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnViewPdf = btnViewPdf;
    this.divider6 = divider6;
    this.fabTop = fabTop;
    this.layoutFiltersApplied = layoutFiltersApplied;
    this.layoutHeader = layoutHeader;
    this.rvTrips = rvTrips;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvAmount = tvAmount;
    this.tvBalanceAmountHeader = tvBalanceAmountHeader;
    this.tvFiltersApplied = tvFiltersApplied;
    this.tvTripBalanceLabel = tvTripBalanceLabel;
    this.tvTripDetailsHeader = tvTripDetailsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so attaching is off and the new tree comes back detached.
   */
  @NonNull
  public static ActivityBalanceTripListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceTripListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so that inflate returns the layout's own root rather than the parent. The
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_balance_trip_listing, parent, false);
    // If attachToParent is true and parent is null, the next call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order below and stops at the first one that is absent; the views
   * already found are then discarded.
   */
  @NonNull
  public static ActivityBalanceTripListingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: breaking out of it skips the constructor call and falls through to the throw.
    missingId: {
      id = R.id.btn_clear_filters;
      MaterialButton btnClearFilters = rootView.findViewById(id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.btn_view_pdf;
      MaterialButton btnViewPdf = rootView.findViewById(id);
      if (btnViewPdf == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.layout_filters_applied;
      LinearLayout layoutFiltersApplied = rootView.findViewById(id);
      if (layoutFiltersApplied == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_trips;
      RecyclerView rvTrips = rootView.findViewById(id);
      if (rvTrips == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The tool bar view is wrapped in its own binding here, so the toolBar field exposes
      // CustomToolBarWhiteBinding, not View.
      CustomToolBarWhiteBinding binding_toolBar = CustomToolBarWhiteBinding.bind(toolBar);

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount_header;
      TextView tvBalanceAmountHeader = rootView.findViewById(id);
      if (tvBalanceAmountHeader == null) {
        break missingId;
      }

      id = R.id.tv_filters_applied;
      TextView tvFiltersApplied = rootView.findViewById(id);
      if (tvFiltersApplied == null) {
        break missingId;
      }

      id = R.id.tv_trip_balance_label;
      TextView tvTripBalanceLabel = rootView.findViewById(id);
      if (tvTripBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_trip_details_header;
      TextView tvTripDetailsHeader = rootView.findViewById(id);
      if (tvTripDetailsHeader == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type, even when every ID was found.
      return new ActivityBalanceTripListingBinding((ConstraintLayout) rootView, btnClearFilters,
          btnViewPdf, divider6, fabTop, layoutFiltersApplied, layoutHeader, rvTrips, swipeLayout,
          binding_toolBar, tvAmount, tvBalanceAmountHeader, tvFiltersApplied, tvTripBalanceLabel,
          tvTripDetailsHeader);
    }
    // Example: btn_clear_filters is found but btn_view_pdf is not. Then id still holds
    // R.id.btn_view_pdf, so the exception text ends with its resource name in the form
    // package:id/btn_view_pdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
