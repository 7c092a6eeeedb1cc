/*
 * Binds the activity_diesel_prices_trip_cost layout, rooted in a ConstraintLayout, to its views
 * plus two nested bindings for included layouts, CustomToolBarBinding and LayoutProgressBinding.
 * Inflation goes through bind, which looks up each id in field order. It hands each included
 * layout's view to that layout's own bind and calls the private constructor only after every
 * lookup succeeds. A missing id ends binding with an exception naming it, so no instance is ever
 * partly filled.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import in.cydaren.app.R;

public final class ActivityDieselPricesTripCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRecharge;

  /**
   * Holds a binding object rather than a view, so the included toolbar's children are reached
   * through its fields.
   */
  @NonNull
  public final CustomToolBarBinding customToolBar;

  /**
   * A ConstraintLayout Group holds no children itself; setting its visibility changes the views it
   * references, so it switches a set of views together.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layoutCta;

  @NonNull
  public final LinearLayout layoutEndpoints;

  @NonNull
  public final LinearLayout layoutEndpointsContainer;

  /**
   * Like customToolBar, this is a nested binding for an included layout rather than a view.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvRouteHeader;

  /**
   * Private, so instances come only from bind; both nested bindings arrive already bound to their
   * own subtrees.
   */
  private ActivityDieselPricesTripCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRecharge, @NonNull CustomToolBarBinding customToolBar,
      @NonNull Group groupEmptyState, @NonNull ImageView imageView19, @NonNull ImageView imageView2,
      @NonNull LinearLayout layoutCta, @NonNull LinearLayout layoutEndpoints,
      @NonNull LinearLayout layoutEndpointsContainer, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull RecyclerView rvCities,
      @NonNull TextView tvDescription, @NonNull TextView tvDestination, @NonNull TextView tvHeader,
      @NonNull TextView tvOrigin, @NonNull TextView tvRouteHeader) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.customToolBar = customToolBar;
    this.groupEmptyState = groupEmptyState;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.layoutCta = layoutCta;
    this.layoutEndpoints = layoutEndpoints;
    this.layoutEndpointsContainer = layoutEndpointsContainer;
    this.layoutProgress = layoutProgress;
    this.layoutSwipe = layoutSwipe;
    this.rvCities = rvCities;
    this.tvDescription = tvDescription;
    this.tvDestination = tvDestination;
    this.tvHeader = tvHeader;
    this.tvOrigin = tvOrigin;
    this.tvRouteHeader = tvRouteHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDieselPricesTripCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDieselPricesTripCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root view is passed as-is to bind even when attached, because inflate with false returns
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_diesel_prices_trip_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDieselPricesTripCostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Failed lookups break out of this labelled block to the throw below, with id still set to the
    // id that was just tried.
    missingId: {
      id = R.id.btn_recharge;
      MaterialButton btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Found as a plain View: only its id is checked here, and the included layout's inner views
      // are resolved by CustomToolBarBinding.bind on the next step.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this call throws, group_empty_state and every
      // later id are never checked; the nested object, not the View, is what gets stored.
      CustomToolBarBinding binding_customToolBar = CustomToolBarBinding.bind(customToolBar);

      id = R.id.group_empty_state;
      Group groupEmptyState = rootView.findViewById(id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_cta;
      LinearLayout layoutCta = rootView.findViewById(id);
      if (layoutCta == null) {
        break missingId;
      }

      id = R.id.layout_endpoints;
      LinearLayout layoutEndpoints = rootView.findViewById(id);
      if (layoutEndpoints == null) {
        break missingId;
      }

      id = R.id.layout_endpoints_container;
      LinearLayout layoutEndpointsContainer = rootView.findViewById(id);
      if (layoutEndpointsContainer == null) {
        break missingId;
      }

      // Same pattern as custom_tool_bar: the view is checked for null here, then its subtree is
      // bound by LayoutProgressBinding.
      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_swipe;
      SwipeRefreshLayout layoutSwipe = rootView.findViewById(id);
      if (layoutSwipe == null) {
        break missingId;
      }

      id = R.id.rv_cities;
      RecyclerView rvCities = rootView.findViewById(id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_route_header;
      TextView tvRouteHeader = rootView.findViewById(id);
      if (tvRouteHeader == null) {
        break missingId;
      }

      // Reached only after all sixteen direct lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityDieselPricesTripCostBinding((ConstraintLayout) rootView, btnRecharge,
          binding_customToolBar, groupEmptyState, imageView19, imageView2, layoutCta, layoutEndpoints,
          layoutEndpointsContainer, binding_layoutProgress, layoutSwipe, rvCities, tvDescription,
          tvDestination, tvHeader, tvOrigin, tvRouteHeader);
    }
    // If layout_progress is the first absent id, id holds it here and the message ends in
    // id/layout_progress, the entry part of the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
