/*
 * Gives typed access to the views of the activity_truck_availability layout, whose root is a
 * ConstraintLayout. That layout holds a search bar, a truck list inside a swipe-to-refresh
 * container, add-truck buttons, an empty-state group and an included progress layout. The inflate
 * methods build the tree and pass it to bind, and bind can also be called on an existing tree.
 * bind resolves fourteen required children in a fixed order and wraps the toolbar and progress
 * sub-layouts in their own binding classes. It either returns an instance with every field set or
 * throws, naming the first missing view. Each field is final and set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityTruckAvailabilityBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a tree with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddTruck;

  @NonNull
  public final ImageView clearB;

  /**
   * This field holds the toolbar's binding object, not the toolbar view itself.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ExtendedFloatingActionButton fabAddTruck;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling this one
   * field shows or hides the empty-state views together.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ImageView ivEmptyState;

  /**
   * This is a binding object for the included progress layout, found under layout_progress and
   * wrapped in bind.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView rvTrucks;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvHeader;

  private ActivityTruckAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddTruck, @NonNull ImageView clearB,
      @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull ExtendedFloatingActionButton fabAddTruck, @NonNull Group groupEmptyState,
      @NonNull EditText inputSearch, @NonNull ImageView ivEmptyState,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull SwipeRefreshLayout layoutSwipe,
      @NonNull RecyclerView rvTrucks, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvEmptyState,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnAddTruck = btnAddTruck;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.fabAddTruck = fabAddTruck;
    this.groupEmptyState = groupEmptyState;
    this.inputSearch = inputSearch;
    this.ivEmptyState = ivEmptyState;
    this.layoutProgress = layoutProgress;
    this.layoutSwipe = layoutSwipe;
    this.rvTrucks = rvTrucks;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.tvEmptyState = tvEmptyState;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruckAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach leave the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand when asked. attachToParent
    // true therefore needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_truck_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTruckAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, and the constructor call is skipped. id
    // still holds the failing ID. For example, if only clear_b is absent, the break happens at the
    // second lookup and the later twelve lookups never run.
    missingId: {
      id = R.id.btn_add_truck;
      MaterialButton btnAddTruck = rootView.findViewById(id);
      if (btnAddTruck == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped right after it is found, before the remaining lookups, so its
      // binding is created even if a later view turns out to be missing and bind throws.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.fab_add_truck;
      ExtendedFloatingActionButton fabAddTruck = rootView.findViewById(id);
      if (fabAddTruck == null) {
        break missingId;
      }

      id = R.id.group_empty_state;
      Group groupEmptyState = rootView.findViewById(id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty_state;
      ImageView ivEmptyState = rootView.findViewById(id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // As with the toolbar, the progress sub-layout gets its own binding object, and the field
      // exposes that object rather than the raw view.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.rv_trucks;
      RecyclerView rvTrucks = rootView.findViewById(id);
      if (rvTrucks == null) {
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

      id = R.id.tv_empty_state;
      TextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups found their views.
      return new ActivityTruckAvailabilityBinding((ConstraintLayout) rootView, btnAddTruck, clearB,
          binding_customToolBar, fabAddTruck, groupEmptyState, inputSearch, ivEmptyState,
          binding_layoutProgress, layoutSwipe, rvTrucks, searchIv, searchLayout, tvEmptyState,
          tvHeader);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry resource name,
    // so the message names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
