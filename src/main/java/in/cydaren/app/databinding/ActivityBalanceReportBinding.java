/*
 * Wraps the views of the activity_balance_report layout in one object. Its public fields give
 * typed access to the layout's buttons, search box, list, empty-state widgets and the nested tool
 * bar. Callers get an instance from inflate, which builds the view tree and passes it to bind, or
 * from bind directly with an existing tree. bind resolves every required view by ID and then
 * either builds the object or throws, so a returned instance has no null field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityBalanceReportBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind passes the same RelativeLayout to both this
   * field and the public root field, so the two always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final MaterialButton btnClearFilters;

  @NonNull
  public final MaterialButton btnSelectAll;

  @NonNull
  public final MaterialButton btnTripFilter;

  @NonNull
  public final MaterialButton btnViewPdf;

  @NonNull
  public final RecyclerView checkableList;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final EditText inputSearch;

  /**
   * Typed as a ConstraintLayout Group, which draws nothing itself. Changing its visibility changes
   * the visibility of every view it references, all together.
   */
  @NonNull
  public final Group layoutEmpty;

  @NonNull
  public final LinearLayout layoutFiltersApplied;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Holds the binding of the included tool bar, not the tool bar View. The tool bar's own child
   * views are reached through that binding's fields.
   */
  @NonNull
  public final CustomToolBarWhiteBinding toolBar;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvFiltersApplied;

  @NonNull
  public final TextView tvHeaderLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBalanceReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrier8, @NonNull MaterialButton btnClearFilters,
      @NonNull MaterialButton btnSelectAll, @NonNull MaterialButton btnTripFilter,
      @NonNull MaterialButton btnViewPdf, @NonNull RecyclerView checkableList,
      @NonNull ImageView clearB, @NonNull EditText inputSearch, @NonNull Group layoutEmpty,
      @NonNull LinearLayout layoutFiltersApplied, @NonNull RelativeLayout root,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLayout,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull CustomToolBarWhiteBinding toolBar,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvFiltersApplied, @NonNull TextView tvHeaderLabel) {
    this.rootView = rootView;
    this.barrier8 = barrier8;
    this.btnClearFilters = btnClearFilters;
    this.btnSelectAll = btnSelectAll;
    this.btnTripFilter = btnTripFilter;
    this.btnViewPdf = btnViewPdf;
    this.checkableList = checkableList;
    this.clearB = clearB;
    this.inputSearch = inputSearch;
    this.layoutEmpty = layoutEmpty;
    this.layoutFiltersApplied = layoutFiltersApplied;
    this.root = root;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.swipeLayout = swipeLayout;
    this.toolBar = toolBar;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvFiltersApplied = tvFiltersApplied;
    this.tvHeaderLabel = tvHeaderLabel;
  }

  /**
   * Returns the RelativeLayout at the head of the tree, ready for setContentView or for adding to
   * a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is built without parent-supplied layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the new layout, and bind must receive the layout's own root. Passing the parent still
    // lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_balance_report, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup checks only that the ID resolves under rootView, and findViewById also tests
   * rootView itself. The result is cast to the declared type, so a view with the right ID but a
   * different class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityBalanceReportBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still holds the first ID that was
    // not found.
    int id;
    // Any break leaves this block past its return and lands on the throw below.
    missingId: {
      id = R.id.barrier8;
      Barrier barrier8 = rootView.findViewById(id);
      if (barrier8 == null) {
        break missingId;
      }

      id = R.id.btn_clear_filters;
      MaterialButton btnClearFilters = rootView.findViewById(id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      MaterialButton btnSelectAll = rootView.findViewById(id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_trip_filter;
      MaterialButton btnTripFilter = rootView.findViewById(id);
      if (btnTripFilter == null) {
        break missingId;
      }

      id = R.id.btn_view_pdf;
      MaterialButton btnViewPdf = rootView.findViewById(id);
      if (btnViewPdf == null) {
        break missingId;
      }

      id = R.id.checkable_list;
      RecyclerView checkableList = rootView.findViewById(id);
      if (checkableList == null) {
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

      id = R.id.layout_empty;
      Group layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_filters_applied;
      LinearLayout layoutFiltersApplied = rootView.findViewById(id);
      if (layoutFiltersApplied == null) {
        break missingId;
      }

      // No lookup is done for root, because the top view itself fills it. This cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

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

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View because only its binding is kept. CustomToolBarWhiteBinding.bind
      // runs on it only after the null check.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_toolBar = CustomToolBarWhiteBinding.bind(toolBar);

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = rootView.findViewById(id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_filters_applied;
      TextView tvFiltersApplied = rootView.findViewById(id);
      if (tvFiltersApplied == null) {
        break missingId;
      }

      id = R.id.tv_header_label;
      TextView tvHeaderLabel = rootView.findViewById(id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      return new ActivityBalanceReportBinding((RelativeLayout) rootView, barrier8,
          btnClearFilters, btnSelectAll, btnTripFilter, btnViewPdf, checkableList, clearB,
          inputSearch, layoutEmpty, layoutFiltersApplied, root, searchIv, searchLayout,
          swipeLayout, binding_toolBar, tvEmptyDescription, tvEmptyTitle, tvFiltersApplied,
          tvHeaderLabel);
    }
    // Example: barrier8 and btn_clear_filters are found but btn_select_all is not. Then id is
    // R.id.btn_select_all here, and getResourceName returns a name of the form
    // package:id/btn_select_all. The message is "Missing required view with ID: " followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
