/*
 * Collects the views of the vehicle-selection screen for FASTag recharge into one object. The root
 * is a RelativeLayout holding a nested toolbar binding, a search box with a clear icon, an
 * empty-state layout, a floating action button, a swipe-to-refresh container and a recycler view.
 * inflate builds R.layout.activity_select_vehicle_to_recharge_fasttag and hands the result to
 * bind. bind checks each required ID in a fixed order and stops at the first one missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivitySelectVehicleToRechargeFasttagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearB;

  /**
   * Not a view but the binding for the included toolbar, built in bind from the view found under
   * R.id.custom_tool_bar. Its own views are reached through it.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView. bind casts the root rather than looking it up, so this
   * field has no missing-ID check.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind creates instances. rootView and root receive the same view.
   */
  private ActivitySelectVehicleToRechargeFasttagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearB, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull LinearLayout emptyLayout, @NonNull ExtendedFloatingActionButton fab,
      @NonNull EditText inputSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull LinearLayout searchLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.emptyLayout = emptyLayout;
    this.fab = fab;
    this.inputSearch = inputSearch;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVehicleToRechargeFasttagBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVehicleToRechargeFasttagBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's top
    // view and not parent. Attaching happens only through the explicit addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_vehicle_to_recharge_fasttag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVehicleToRechargeFasttagBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so breaking out leaves id on the first missing
    // view, and the text after the block reports it by resource name.
    missingId: {
      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Found as a plain View because the nested binding is built from it in the next step, and
      // only once this null check has passed.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is reused, so this step cannot fail. The cast throws
      // ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivitySelectVehicleToRechargeFasttagBinding((RelativeLayout) rootView, clearB,
          binding_customToolBar, emptyLayout, fab, inputSearch, recyclerView, root, searchLayout,
          swipeRefreshLayout);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
