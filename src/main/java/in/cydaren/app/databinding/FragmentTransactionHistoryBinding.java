/*
 * Binds a LinearLayout-rooted screen built around a list inside a pull-to-refresh container,
 * together with two buttons, a date filter control, a filter container, a load-more progress bar,
 * an empty-state layout and a floating action button. Inflate creates the tree and hands it to
 * bind. bind looks up the nine views in a fixed order, throws with the resource name of the first
 * one that is absent, and otherwise builds a holder of final, non-null fields. The root must be a
 * LinearLayout, since bind casts it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFilterPaymentType;

  @NonNull
  public final MaterialButton btnViewReport;

  /**
   * An app-specific view type; the cast to it happens when findViewById's result is assigned in
   * bind, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final VehicleBookDateFilter dateFilterButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnFilterPaymentType, @NonNull MaterialButton btnViewReport,
      @NonNull VehicleBookDateFilter dateFilterButton, @NonNull LinearLayout emptyLayout,
      @NonNull FloatingActionButton fabTop, @NonNull ConstraintLayout layoutFilter,
      @NonNull ProgressBar loadMoreProgress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnFilterPaymentType = btnFilterPaymentType;
    this.btnViewReport = btnViewReport;
    this.dateFilterButton = dateFilterButton;
    this.emptyLayout = emptyLayout;
    this.fabTop = fabTop;
    this.layoutFilter = layoutFilter;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards only on request, so bind always
    // receives the layout's own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still set to the lookup that failed; the block's only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.btn_filter_payment_type;
      MaterialButton btnFilterPaymentType = rootView.findViewById(id);
      if (btnFilterPaymentType == null) {
        break missingId;
      }

      id = R.id.btn_view_report;
      MaterialButton btnViewReport = rootView.findViewById(id);
      if (btnViewReport == null) {
        break missingId;
      }

      id = R.id.date_filter_button;
      VehicleBookDateFilter dateFilterButton = rootView.findViewById(id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      ConstraintLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Looked up last, so its id appears in the message only when every earlier view was found.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException after all nine lookups have passed.
      return new FragmentTransactionHistoryBinding((LinearLayout) rootView, btnFilterPaymentType,
          btnViewReport, dateFilterButton, emptyLayout, fabTop, layoutFilter, loadMoreProgress,
          recyclerView, swipeRefreshLayout);
    }
    // Example: if date_filter_button and fab_top are both absent, the break happens at
    // date_filter_button, so only that name appears and fab_top is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
