/*
 * Binds the activity_estimate_trip_cost layout: inflate builds the view tree from that resource,
 * and bind looks up thirty-four views by id under its root. Two of those views, the toolbar and
 * the progress layout, are wrapped in their own binding classes. Everything then goes to a private
 * constructor that stores it in final fields. Callers obtain an instance through inflate or bind,
 * place getRoot on screen and reach individual views through the public fields. A missing view
 * makes bind throw before any object is built, so a returned instance has every field set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * Holds one reference per looked-up view. It keeps no other state, and the views and their
 * contents are left for callers to configure.
 */
public final class ActivityEstimateTripCostBinding implements ViewBinding {
  /**
   * The outermost view of the layout, the very object bind received, cast to CoordinatorLayout;
   * getRoot hands it out.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnDiesel;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final MaterialButton btnFastag;

  @NonNull
  public final MaterialCardView cardDieselCost;

  @NonNull
  public final MaterialCardView cardRouteDetails;

  @NonNull
  public final MaterialCardView cardStartDestination;

  @NonNull
  public final MaterialCardView cardTollCost;

  @NonNull
  public final TextView cheapFastLabel;

  /**
   * Stored as the binding of the included toolbar layout rather than as a raw view, so the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ImageView divider7;

  @NonNull
  public final ImageView imageView16;

  /**
   * Like customToolBar, this keeps only the nested binding for the included progress layout, not
   * the include's root view itself.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final FrameLayout layoutScroll;

  @NonNull
  public final TextView routeLabel;

  /**
   * Only the view reference is held. This class attaches no adapter or layout manager to either
   * RecyclerView, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final RecyclerView rvTollCost;

  @NonNull
  public final LinearLayout rvWrapper;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDieselCostLabel;

  @NonNull
  public final TextView tvDieselCostTotal;

  @NonNull
  public final TextView tvDieselPrice;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageLabel;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvTollCostLabel;

  @NonNull
  public final TextView tvTollCostTotal;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalCostLabel;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, which has
   * already checked that every argument was found.
   */
  private ActivityEstimateTripCostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnDiesel, @NonNull ImageButton btnEdit,
      @NonNull MaterialButton btnFastag, @NonNull MaterialCardView cardDieselCost,
      @NonNull MaterialCardView cardRouteDetails, @NonNull MaterialCardView cardStartDestination,
      @NonNull MaterialCardView cardTollCost, @NonNull TextView cheapFastLabel,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull ImageView divider7,
      @NonNull ImageView imageView16, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull FrameLayout layoutScroll, @NonNull TextView routeLabel,
      @NonNull RecyclerView rvRoutes, @NonNull RecyclerView rvTollCost,
      @NonNull LinearLayout rvWrapper, @NonNull TextView tvDestination,
      @NonNull TextView tvDieselCostLabel, @NonNull TextView tvDieselCostTotal,
      @NonNull TextView tvDieselPrice, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvMileage,
      @NonNull TextView tvMileageLabel, @NonNull TextView tvOrigin, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvQty, @NonNull TextView tvQtyLabel,
      @NonNull TextView tvTollCostLabel, @NonNull TextView tvTollCostTotal,
      @NonNull TextView tvTotalCost, @NonNull TextView tvTotalCostLabel) {
    this.rootView = rootView;
    this.btnDiesel = btnDiesel;
    this.btnEdit = btnEdit;
    this.btnFastag = btnFastag;
    this.cardDieselCost = cardDieselCost;
    this.cardRouteDetails = cardRouteDetails;
    this.cardStartDestination = cardStartDestination;
    this.cardTollCost = cardTollCost;
    this.cheapFastLabel = cheapFastLabel;
    this.customToolBar = customToolBar;
    this.divider7 = divider7;
    this.imageView16 = imageView16;
    this.layoutProgress = layoutProgress;
    this.layoutScroll = layoutScroll;
    this.routeLabel = routeLabel;
    this.rvRoutes = rvRoutes;
    this.rvTollCost = rvTollCost;
    this.rvWrapper = rvWrapper;
    this.tvDestination = tvDestination;
    this.tvDieselCostLabel = tvDieselCostLabel;
    this.tvDieselCostTotal = tvDieselCostTotal;
    this.tvDieselPrice = tvDieselPrice;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvMileage = tvMileage;
    this.tvMileageLabel = tvMileageLabel;
    this.tvOrigin = tvOrigin;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvQty = tvQty;
    this.tvQtyLabel = tvQtyLabel;
    this.tvTollCostLabel = tvTollCostLabel;
    this.tvTollCostTotal = tvTollCostTotal;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalCostLabel = tvTotalCostLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the layout's own root, not a parent container, so this is the view to show or to add
    // elsewhere.
    return rootView;
  }

  @NonNull
  public static ActivityEstimateTripCostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstimateTripCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root; passing true would
    // make it return parent, and bind would then search the wrong view. Passing parent still lets
    // the root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.activity_estimate_trip_cost, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws here and the caller receives
    // nothing, though the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEstimateTripCostBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block either returns a complete binding or is left by a break. The break skips to the
    // exception below, with id still holding the id of the failed lookup.
    missingId: {
      // Lookups run in field-name order, and that order decides which id gets reported. For
      // example, if both btn_edit and tv_qty are absent, the error names btn_edit.
      id = R.id.btn_diesel;
      // findViewById searches the root and all of its descendants, so the view may sit at any
      // depth. A view of another class under this id raises ClassCastException at the assignment
      // instead of the missing-view error.
      MaterialButton btnDiesel = rootView.findViewById(id);
      if (btnDiesel == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_fastag;
      MaterialButton btnFastag = rootView.findViewById(id);
      if (btnFastag == null) {
        break missingId;
      }

      id = R.id.card_diesel_cost;
      MaterialCardView cardDieselCost = rootView.findViewById(id);
      if (cardDieselCost == null) {
        break missingId;
      }

      id = R.id.card_route_details;
      MaterialCardView cardRouteDetails = rootView.findViewById(id);
      if (cardRouteDetails == null) {
        break missingId;
      }

      id = R.id.card_start_destination;
      MaterialCardView cardStartDestination = rootView.findViewById(id);
      if (cardStartDestination == null) {
        break missingId;
      }

      id = R.id.card_toll_cost;
      MaterialCardView cardTollCost = rootView.findViewById(id);
      if (cardTollCost == null) {
        break missingId;
      }

      id = R.id.cheap_fast_label;
      TextView cheapFastLabel = rootView.findViewById(id);
      if (cheapFastLabel == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Fetched as a plain View because only the binding built from it is kept.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The nested bind runs on the included root right away, before the remaining lookups of this
      // layout continue.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.divider7;
      ImageView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The same pattern as the toolbar: the progress include is wrapped in its own binding, and
      // only that binding is passed on.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_scroll;
      FrameLayout layoutScroll = rootView.findViewById(id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.route_label;
      TextView routeLabel = rootView.findViewById(id);
      if (routeLabel == null) {
        break missingId;
      }

      id = R.id.rv_routes;
      RecyclerView rvRoutes = rootView.findViewById(id);
      if (rvRoutes == null) {
        break missingId;
      }

      id = R.id.rv_toll_cost;
      RecyclerView rvTollCost = rootView.findViewById(id);
      if (rvTollCost == null) {
        break missingId;
      }

      id = R.id.rv_wrapper;
      LinearLayout rvWrapper = rootView.findViewById(id);
      if (rvWrapper == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_diesel_cost_label;
      TextView tvDieselCostLabel = rootView.findViewById(id);
      if (tvDieselCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_diesel_cost_total;
      TextView tvDieselCostTotal = rootView.findViewById(id);
      if (tvDieselCostTotal == null) {
        break missingId;
      }

      id = R.id.tv_diesel_price;
      TextView tvDieselPrice = rootView.findViewById(id);
      if (tvDieselPrice == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = rootView.findViewById(id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_mileage_label;
      TextView tvMileageLabel = rootView.findViewById(id);
      if (tvMileageLabel == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_qty_label;
      TextView tvQtyLabel = rootView.findViewById(id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tv_toll_cost_label;
      TextView tvTollCostLabel = rootView.findViewById(id);
      if (tvTollCostLabel == null) {
        break missingId;
      }

      id = R.id.tv_toll_cost_total;
      TextView tvTollCostTotal = rootView.findViewById(id);
      if (tvTollCostTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = rootView.findViewById(id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tv_total_cost_label;
      TextView tvTotalCostLabel = rootView.findViewById(id);
      if (tvTotalCostLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. Binding any other view whose
      // descendants carry all these ids throws ClassCastException here, after every lookup has
      // succeeded.
      return new ActivityEstimateTripCostBinding((CoordinatorLayout) rootView, btnDiesel, btnEdit,
          btnFastag, cardDieselCost, cardRouteDetails, cardStartDestination, cardTollCost,
          cheapFastLabel, binding_customToolBar, divider7, imageView16, binding_layoutProgress,
          layoutScroll, routeLabel, rvRoutes, rvTollCost, rvWrapper, tvDestination,
          tvDieselCostLabel, tvDieselCostTotal, tvDieselPrice, tvDistance, tvDistanceLabel,
          tvMileage, tvMileageLabel, tvOrigin, tvPrice, tvPriceLabel, tvQty, tvQtyLabel,
          tvTollCostLabel, tvTollCostTotal, tvTotalCost, tvTotalCostLabel);
    }
    // Reached only through a break. The numeric id becomes its resource name so the message names
    // the view, for example one ending in id/tv_qty when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a binding with a null field, which keeps the @NonNull fields true for
    // every instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
