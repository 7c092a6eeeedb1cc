/*
 * Binds the activity_sim_tracking_vehicles layout: a list with swipe refresh, search input,
 * empty-state layout, entry fields of two custom view types, and a save button and floating
 * button. inflate builds the tree and defers to bind. bind resolves each id in turn, wraps the
 * toolbar in CustomToolBarWhiteBinding, and either returns a fully populated holder or throws with
 * the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Every public field is final and set once by the private constructor, so a holder always reflects
 * the tree it was bound to.
 */
public final class ActivitySimTrackingVehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView clearB;

  /**
   * Holds the nested toolbar holder, not the toolbar view itself.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final CustomDropDownNew driverNameEt;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView errorVehicleTv;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomEditTextNew truckNoEt;

  /**
   * The argument order must match the call at the end of bind. The four LinearLayout and ImageView
   * pairs would accept each other's views without a compile error.
   */
  private ActivitySimTrackingVehiclesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ImageView clearB,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull CustomDropDownNew driverNameEt,
      @NonNull LinearLayout emptyLayout, @NonNull TextView errorVehicleTv,
      @NonNull TextView exampleTv, @NonNull ExtendedFloatingActionButton fab,
      @NonNull EditText inputSearch, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomEditTextNew truckNoEt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.driverNameEt = driverNameEt;
    this.emptyLayout = emptyLayout;
    this.errorVehicleTv = errorVehicleTv;
    this.exampleTv = exampleTv;
    this.fab = fab;
    this.inputSearch = inputSearch;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.truckNoEt = truckNoEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimTrackingVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps the inflater from attaching, so the view passed to bind is the layout root and not the
   * parent. If attachToParent is true, the root is added afterwards, and parent must then be
   * non-null.
   */
  @NonNull
  public static ActivitySimTrackingVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sim_tracking_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup only checks for null. A view with the right id but the wrong class fails earlier,
   * with ClassCastException, when findViewById's result is assigned to the typed local.
   */
  @NonNull
  public static ActivitySimTrackingVehiclesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      // custom_tool_bar is also used by other layouts. Lookup runs only within this root, so a
      // toolbar elsewhere on screen is never picked up.
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Any exception thrown while binding the toolbar leaves this method directly, without going
      // through the report at the end.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.driver_name_et;
      // The assignment casts to CustomDropDownNew, so the layout must declare that exact class, or
      // a subclass, under this id.
      CustomDropDownNew driverNameEt = rootView.findViewById(id);
      if (driverNameEt == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.error_vehicle_tv;
      TextView errorVehicleTv = rootView.findViewById(id);
      if (errorVehicleTv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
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

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      // This id is in camel case, unlike its neighbours. The constant must match the name declared
      // in the layout exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.truck_no_et;
      // Like driverNameEt, this must be a CustomEditTextNew in the layout, or the assignment
      // throws.
      CustomEditTextNew truckNoEt = rootView.findViewById(id);
      if (truckNoEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element changes type fails here
      // rather than at lookup.
      return new ActivitySimTrackingVehiclesBinding((LinearLayout) rootView, btnSave, clearB,
          binding_customToolBar, driverNameEt, emptyLayout, errorVehicleTv, exampleTv, fab,
          inputSearch, listLayout, recyclerView, searchIv, swipeRefreshLayout, truckNoEt);
    }
    // The id holds the last lookup attempted, which is the missing one. For example, a layout
    // without input_search reports that name even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
