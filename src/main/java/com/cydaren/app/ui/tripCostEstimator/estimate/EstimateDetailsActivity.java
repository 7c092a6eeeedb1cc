/*
 * Shows the estimated trip cost screen: a map with one polyline per route, a horizontal list of
 * route cards, and cost breakdowns for the selected route. onCreate leaves at once if the
 * application holds no estimate. Otherwise it builds a Controller, requests the map, wires the
 * views and observers, and logs per-route costs. When a card list arrives, the polylines are
 * rebuilt and the adapter is refilled. When details arrive, the selection highlight, the polyline
 * styles, the tolls and the totals are refreshed. A card tap sets the controller's selected index,
 * which posts new details and so drives that refresh. Polylines are drawn both from the card
 * observer and from onMapReady, so whichever of the map and the data comes second produces them.
 */
package com.cydaren.app.ui.tripCostEstimator.estimate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.activities.fastag.ActivitySelectVehicleToFasTagReCharge;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.ui.base.LinearLayoutManagerWrapper;
import com.cydaren.app.ui.tripCostEstimator.EditInputActivity;
import com.cydaren.app.ui.tripCostEstimator.FeedbackBottomFragment;
import com.cydaren.app.ui.tripCostEstimator.dieselPrices.DieselPricesActivity;
import com.cydaren.app.ui.tripCostEstimator.estimate.models.RouteCard;
import com.cydaren.app.ui.tripCostEstimator.estimate.models.RouteDetails;
import com.cydaren.app.ui.tripCostEstimator.estimate.rcv.RouteAdapter;
import com.cydaren.app.ui.tripCostEstimator.estimate.rcv.TollAdapter;
import com.cydaren.app.ui.tripCostEstimator.models.RouteDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityEstimateTripCostBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class EstimateDetailsActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Tag that marks the selected route's polyline. stylePolylines only tests whether a tag is
     * non-null.
     */
    private static final String ACTIVE_TAG = "ACTIVE";
    private ActivityEstimateTripCostBinding mBinding;
    private RouteAdapter mRouteAdapter;
    /**
     * Holds the polylines in route order, so index i matches route index i and card position i.
     */
    private List<Polyline> polylineList;
    private GoogleMap mMap;
    private Controller mController;

    private float activeLineWidth, inactiveLineWidth;
    private int activeColor, inactiveColor;

    /**
     * Toggled by taps on the route details card. The screen starts collapsed.
     */
    private boolean isExpanded = false;

    /**
     * Only sets tags, and the visible look changes when stylePolylines runs afterwards. Both
     * callers call the two methods in that order.
     */
    private void setActivePolyline() {
        if (polylineList == null) return;
        for (int i = 0; i < polylineList.size(); i++)
            polylineList.get(i).setTag(i == mController.getSelectedRouteIndex() ? ACTIVE_TAG : null);
    }

    private void setDieselExpandedView(RouteDetails routeDetails) {
        mBinding.tvDistance.setText(routeDetails.getDistance());
        mBinding.tvMileage.setText(routeDetails.getMileage());
        mBinding.tvQty.setText(routeDetails.getFuelQty());
        // The text joins the rupee symbol string, the diesel rate and "/L".
        mBinding.tvPrice.setText(getString(R.string.ruppe_symbol) + routeDetails.getDieselRate() + "/L");
        mBinding.tvPriceLabel.setText(getString(R.string.diesel_price_reference, mController.getEstimationResponse().getFuel().getReferenceCity()));
    }

    private void setObservers() {
        // The progress overlay follows the controller's loading flag, which the diesel config
        // request sets and clears.
        mController.isLoading().observe(this, aBoolean -> ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), aBoolean));

        mController.getRouteCardsLiveData().observe(this, list -> {
            // Polylines are rebuilt before the adapter gets the cards. setupPolylines returns
            // early until the map is ready.
            setupPolylines();
            mRouteAdapter.setData(list);
        });

        mController.getRouteDetailsLiveData().observe(this, routeDetails -> {
            // Runs on each selection change, so the card highlight, polyline tags and styling,
            // toll list and totals all follow the controller's index.
            mRouteAdapter.setSelected(mController.getSelectedRouteIndex());
            setActivePolyline();
            stylePolylines();
            // A new TollAdapter is created for each details update.
            mBinding.rvTollCost.setAdapter(new TollAdapter(routeDetails.getTollList()));
            setRouteDetails(routeDetails);
            setDieselExpandedView(routeDetails);
        });

        mController.getDieselPriceConfigLiveData().observe(this, config -> {
            // A null config, or a showWidget value of 0, hides the widget.
            if (config == null || config.getShowWidget() == 0) mBinding.tvDieselPrice.setVisibility(View.GONE);
            else {
                mBinding.tvDieselPrice.setVisibility(View.VISIBLE);
                mBinding.tvDieselPrice.setText(config.getWidgetText());
            }
        });
    }

    private void setRouteDetails(RouteDetails routeDetails) {
        Utils.setPrice(mBinding.tvTollCostTotal, routeDetails.getTollCost(), this);
        Utils.setPrice(mBinding.tvDieselCostTotal, routeDetails.getDieselCost(), this);
        Utils.setPrice(mBinding.tvTotalCost, routeDetails.getTotalCost(), this);
        // The index is shown one-based: selected index 1 gives the route label followed by " 2: ".
        // Locale.ROOT keeps the number format independent of the device locale.
        mBinding.routeLabel.setText(String.format(Locale.ROOT, "%s %d: ", getString(R.string.route), mController.getSelectedRouteIndex() + 1));
        // Both flags are tested first so a route that is both cheapest and fastest gets the
        // combined label. If only one flag holds, fastest is checked before cheapest.
        if (routeDetails.isCheapest() && routeDetails.isFastest()) {
            mBinding.cheapFastLabel.setText(R.string.cheapest_and_fastest);
            mBinding.cheapFastLabel.setTextColor(Color.parseColor("#1ec78a"));
        } else if (routeDetails.isFastest()) {
            mBinding.cheapFastLabel.setText(R.string.fastest);
            mBinding.cheapFastLabel.setTextColor(Color.parseColor("#1ec78a"));
        } else if (routeDetails.isCheapest()) {
            mBinding.cheapFastLabel.setText(R.string.cheapest);
            mBinding.cheapFastLabel.setTextColor(ContextCompat.getColor(this, R.color.cerulean_blue));
        } else
            mBinding.cheapFastLabel.setText("");
    }

    private void setViews() {
        mBinding.customToolBar.messageTitle.setText(R.string.trip_cost_title);
        mBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(mBinding.customToolBar.toolbar);

        // Logs the tapped card's time, distance and costs, then selects that position. The
        // selection still happens when the card list has no value yet.
        mRouteAdapter = new RouteAdapter(position -> {
            if (mController.getRouteCardsLiveData().getValue() != null) {
                RouteCard card = mController.getRouteCardsLiveData().getValue().get(position);
                JSONObject object =  Utils.getJSONWithProp("route_time", card.getTime());
                Utils.getJSONWithProp(object, "route_distance", card.getDistance());
                Utils.getJSONWithProp(object, "route_cost", card.getCost());
                Utils.getJSONWithProp(object, "route_toll_cost", card.getTollCost());
                Utils.getJSONWithProp(object, "route_diesel_cost", card.getDieselCost());
                Utils.trackEvent(this, "Route widget clicked", object);
            }
            mController.setSelectedRouteIndex(position);
        });

        mBinding.btnEdit.setOnClickListener(v -> {
            // Passes on the same four extras this screen was launched with. The axle position
            // defaults to 0 when it is absent.
            Intent intent = new Intent(this, EditInputActivity.class);
            intent.putExtra("mileageArg", getIntent().getStringExtra("mileageArg"));
            intent.putExtra("originArg", getIntent().getSerializableExtra("originArg"));
            intent.putExtra("destinationArg", getIntent().getSerializableExtra("destinationArg"));
            intent.putExtra("selectedAxlePosition", getIntent().getIntExtra("selectedAxlePosition", 0));
            startActivity(intent);
        });

        mBinding.rvRoutes.setAdapter(mRouteAdapter);
        mBinding.rvRoutes.setLayoutManager(new LinearLayoutManagerWrapper(this, RecyclerView.HORIZONTAL, false));

        mBinding.btnDiesel.setOnClickListener(v -> {
            // Reads the current details without a null check, so it relies on details having been
            // posted before the tap.
            Utils.trackEvent(this, "Recharge Diesel from Trip Cost Calculator initiated", Utils.getJSONWithProp("diesel_cost", mController.getRouteDetailsLiveData().getValue().getDieselCost()));
            startActivity(new Intent(this, ActivityFuelCardVehicles.class));
        });

        mBinding.btnFastag.setOnClickListener(v -> {
            Utils.trackEvent(this, "Recharge FASTag from Trip Cost Calculator initiated", Utils.getJSONWithProp("toll_cost", mController.getRouteDetailsLiveData().getValue().getTollCost()));
            startActivity(new Intent(this, ActivitySelectVehicleToFasTagReCharge.class));
        });

        mBinding.tvDieselPrice.setOnClickListener(v -> {
            Intent intent = new Intent(this, DieselPricesActivity.class);
            // Passes the current selection index to the diesel prices screen.
            intent.putExtra("selectedRouteIndex", mController.getSelectedRouteIndex());
            startActivity(intent);
        });

        // Toggles both breakdown cards. The toll card is shown only when the current route has at
        // least one toll, but both chevrons always switch.
        mBinding.cardRouteDetails.setOnClickListener(v -> {
            if (isExpanded){
                mBinding.cardDieselCost.setVisibility(View.GONE);
                mBinding.tvDieselCostTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.round_navigation_chevron_right_copy_5,0);

                mBinding.cardTollCost.setVisibility(View.GONE);
                mBinding.tvTollCostTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.round_navigation_chevron_right_copy_5,0);
            }
            else{
                mBinding.cardDieselCost.setVisibility(View.VISIBLE);
                mBinding.tvDieselCostTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.round_keyboard_arrow_down_white_24,0);

                if (mController.getRouteDetailsLiveData().getValue() != null && mController.getRouteDetailsLiveData().getValue().getTollList() != null && !mController.getRouteDetailsLiveData().getValue().getTollList().isEmpty())
                    mBinding.cardTollCost.setVisibility(View.VISIBLE);

                mBinding.tvTollCostTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.round_keyboard_arrow_down_white_24,0);
            }

            // Flipped after the views change, so the flag describes the state just shown.
            isExpanded = !isExpanded;
        });

        mBinding.tvDestination.setText(mController.getEstimationResponse().getDestination());
        // The origin is cut to 15 characters by trimLength, while the destination is shown in
        // full.
        mBinding.tvOrigin.setText(StringUtils.trimLength(mController.getEstimationResponse().getSource(), 15));
    }

    private void setupPolylines() {
        if (mMap == null) return;
        // Removes the previous lines first, so repeated calls do not stack duplicate routes on the
        // map.
        if (polylineList != null)
            for (Polyline old : polylineList) old.remove();
        this.polylineList = new ArrayList<>();
        int i = 0;
        for (RouteDTO route : mController.getEstimationResponse().getRoutes()) {
            List<LatLng> decodedPath = PolyUtil.decode(route.getPolyline());

            // The camera fits only the first route's bounding box, with 100 px padding, animated
            // over 1000 ms.
            if (i == 0) {
                List<LatLng> bounds = getMinMaxLatLng(decodedPath);
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(bounds.get(0),
                        bounds.get(1)), 100), 1000, null);
            }

            Polyline polyline = mMap.addPolyline(new PolylineOptions()
                    .clickable(false)
                    .addAll(decodedPath));
            polylineList.add(polyline);
            polyline.setJointType(2);

            // Custom start and end caps are put only on the first route.
            if (i == 0) {
                CustomCap cap = new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end_cap), 10);
                polyline.setEndCap(cap);
                polyline.setStartCap(cap);
            }
            i++;
        }
    }

    private void stylePolylines() {
        if (polylineList == null) return;
        for (Polyline polyline : polylineList) {
            // Untagged lines get the thinner width, the inactive colour and z-index 0. The tagged
            // line gets the wider width, the active colour and z-index 1, so it draws above
            // overlapping routes.
            if (polyline.getTag() == null) {
                polyline.setWidth(inactiveLineWidth);
                polyline.setColor(inactiveColor);
                polyline.setZIndex(0);
            } else {
                polyline.setWidth(activeLineWidth);
                polyline.setColor(activeColor);
                polyline.setZIndex(1);
            }
        }
    }

    /**
     * Returns the bounding box as [min corner, max corner]. Example: points (10, 20) and (12, 18)
     * give (10, 18) and (12, 20). An empty list leaves the values at plus and minus
     * Double.MAX_VALUE.
     */
    public List<LatLng> getMinMaxLatLng(List<LatLng> points) {
        double minLat = Double.MAX_VALUE, minLng = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng point : points) {
            minLat = Math.min(minLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLat = Math.max(maxLat, point.latitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        return CollectionUtils.arrayListOf(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng));
    }

    @Override
    public void onBackPressed() {
        // Until the feedback flag is stored, back shows the feedback sheet and the screen stays
        // open.
        if(!mSharedPrefUtils.getValue("tripCostFeedbackDone", false)) {
            FeedbackBottomFragment fragment = new FeedbackBottomFragment();
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }else {
            // Clearing the shared estimate makes a later launch of this screen finish at once in
            // onCreate.
            if (getApplicationContext() != null && ((FullTruckload) getApplicationContext()).estimationResponse != null)
                ((FullTruckload) getApplicationContext()).estimationResponse = null;
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an estimate the screen closes before inflating anything, so the Controller never
        // reads a null estimate.
        if (getApplicationContext() != null && ((FullTruckload) getApplicationContext()).estimationResponse == null) {
            finish();
            return;
        }
        mBinding = ActivityEstimateTripCostBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The Controller must exist before setViews and setObservers, which both read it.
        // onMapReady checks it for null because the map may come back first.
        mController = new Controller(this);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_view)).getMapAsync(this);
        activeLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        inactiveLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        activeColor = ContextCompat.getColor(this, R.color.cerulean_blue);
        inactiveColor = Color.parseColor("#abaeb3");
        // setViews creates mRouteAdapter, which the observer callbacks use, so it must run before
        // setObservers.
        setViews();
        setObservers();
        // Analytics keys start at route_1 and switch after the first and second routes. A fourth
        // route would write to the route_3 keys again. Diesel and total costs are divided by 100
        // before logging.
        int i = 0;
        String tollCostKey = "route_1_toll_cost";
        String dieselCostKey = "route_1_diesel_cost";
        String costKey = "route_1_cost";
        JSONObject tripObject =  Utils.getJSONWithProp("count_of_routes_shown", mController.getEstimationResponse().getRoutes().size());
        for(RouteDTO route : mController.getEstimationResponse().getRoutes() ) {
            Utils.getJSONWithProp(tripObject, tollCostKey, route.getTotalTollCost());
            Utils.getJSONWithProp(tripObject, dieselCostKey, route.getFuel().getTotalCostInP() / 100);
            Utils.getJSONWithProp(tripObject, costKey, route.getTotalCostInP() / 100);
            i++;
            if(i == 1){
                tollCostKey = "route_2_toll_cost";
                dieselCostKey = "route_2_diesel_cost";
                costKey = "route_2_cost";
            } else if(i == 2) {
                tollCostKey = "route_3_toll_cost";
                dieselCostKey = "route_3_diesel_cost";
                costKey = "route_3_cost";
            }
        }
        Utils.trackEvent(this, "Trip Cost Page opened", tripObject);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.mMap = googleMap;
        // The map may be ready before or after the observers fire, so it draws using the current
        // selection.
        if (mController != null && mController.getEstimationResponse() != null) {
            setupPolylines();
            setActivePolyline();
            stylePolylines();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through the same back handling, including the feedback
        // sheet.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

}
