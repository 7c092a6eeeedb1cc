/*
 * Lists diesel prices along one route taken from the estimation result held on the application
 * object. The route's polyline is sent to the price API, and the reply fills the list or shows the
 * empty state. Every reply path records the number of locations shown in an analytics event.
 * Pull-to-refresh repeats the request, and a button opens the fuel-card vehicles screen. onCreate
 * must pick the route before getDieselPrices runs, because the request reads selectedRoute.
 */
package com.cydaren.app.ui.tripCostEstimator.dieselPrices;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.tripCostEstimator.models.DieselPriceResponse;
import com.cydaren.app.ui.tripCostEstimator.models.RouteDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityDieselPricesTripCostBinding;

import retrofit2.Call;

public class DieselPricesActivity extends BaseActivity {
    /**
     * Intent extra holding an index into the estimation response's route list; it defaults to 0.
     */
    public static final String SELECTED_ROUTE_INDEX = "selectedRouteIndex";
    /**
     * Static, so it holds the count from the latest response for every instance; the recharge
     * event also reads it.
     */
    private static int locations;

    private ActivityDieselPricesTripCostBinding mBinding;
    private DieselPricesAdapter mAdapter;
    private RouteDTO selectedRoute;

    private void getDieselPrices() {
        // Shows progress and hides the empty state before each load, including pull-to-refresh.
        mBinding.layoutProgress.getRoot().setVisibility(View.VISIBLE);
        mBinding.groupEmptyState.setVisibility(View.GONE);
        // Without an application there is no API service, so the empty state is shown and no
        // request is made.
        if (getApplication() == null) {
            mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
            mBinding.groupEmptyState.setVisibility(View.VISIBLE);
            return;
        }
        APIService apiService = ((FullTruckload) getApplication()).getAPIService();

        appExecutor.execute(() -> {
            // The body is a one-entry map with the selected route's polyline under "polyline".
            Call<BaseResponse<DieselPriceResponse>> call = apiService.getDieselPrices(CollectionUtils.mapOf("polyline", selectedRoute.getPolyline()));
            call.enqueue(new RetroCustumCallBack<BaseResponse<DieselPriceResponse>>(mContextActivity, false, false, "", "") {

                @Override
                protected void onSuccessStatus200(BaseResponse<DieselPriceResponse> value) {
                    // The status code inside the response body is checked on top of the HTTP
                    // success; any other code shows the server's message in a toast and falls to
                    // the empty state.
                    if (value.getStatus().getCode() == 200)
                        mainHandler.post(() -> {
                            // Each path stops the swipe refresh indicator so a pull-to-refresh
                            // does not spin forever.
                            mBinding.layoutSwipe.setRefreshing(false);
                            mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                            // A null or empty price list is shown like a failure, with the count
                            // set to 0.
                            if (value.getResponse().getDieselPrices() == null || value.getResponse().getDieselPrices().isEmpty()) {
                                locations = 0;
                                mBinding.layoutSwipe.setVisibility(View.GONE);
                                mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                            } else {
                                // For example, a reply with 5 prices sets the count to 5, shows
                                // the list and logs 5.
                                locations = value.getResponse().getDieselPrices().size();
                                mBinding.layoutSwipe.setVisibility(View.VISIBLE);
                                mBinding.groupEmptyState.setVisibility(View.GONE);
                                mAdapter.setData(value.getResponse().getDieselPrices());
                            }
                            // Logged once per reply, with the count just set.
                            Utils.trackEvent(mContextActivity, "Trip Cost Calculator - Diesel Price Listing Page",
                                    Utils.getJSONWithProp("count_of_locations_shown", locations));

                        });
                    else
                        mainHandler.post( () -> {
                            locations  = 0;
                            Utils.trackEvent(mContextActivity, "Trip Cost Calculator - Diesel Price Listing Page",
                                    Utils.getJSONWithProp("count_of_locations_shown", locations));
                            mBinding.layoutSwipe.setRefreshing(false);
                            mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                            BaseUtitlity.showToast(mContextActivity, value.getStatus().getMessage());
                            mBinding.layoutSwipe.setVisibility(View.GONE);
                            mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                        });
                }

                // Views are updated through mainHandler, but the count and the event are set right
                // away on the callback's thread.
                @Override
                protected void onSuccessStatus200Null() {
                    mainHandler.post(() -> {
                        mBinding.layoutSwipe.setRefreshing(false);
                        mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                        mBinding.layoutSwipe.setVisibility(View.GONE);
                        mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                    });
                    locations = 0;
                    Utils.trackEvent(mContextActivity, "Trip Cost Calculator - Diesel Price Listing Page",
                            Utils.getJSONWithProp("count_of_locations_shown", locations));
                }

                @Override
                public void onFailure(Call<BaseResponse<DieselPriceResponse>> call, Throwable t) {
                    // The base handling runs first, then the same empty state as the other failure
                    // paths.
                    super.onFailure(call, t);
                    mainHandler.post(() -> {
                        mBinding.layoutSwipe.setRefreshing(false);
                        mBinding.layoutProgress.getRoot().setVisibility(View.GONE);
                        mBinding.layoutSwipe.setVisibility(View.GONE);
                        mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                    });
                    locations= 0;
                    Utils.trackEvent(mContextActivity, "Trip Cost Calculator - Diesel Price Listing Page",
                            Utils.getJSONWithProp("count_of_locations_shown", locations));
                }
            });
        });
    }

    private void setViews() {
        mBinding.customToolBar.messageTitle.setText(R.string.diesel_prices_page_title);
        mBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(mBinding.customToolBar.toolbar);

        // Draws a #d4d4d4 border over a white fill around the origin and destination box.
        ViewUtils.setBorder(Color.parseColor("#d4d4d4"), Color.WHITE, 8, 1, mBinding.layoutEndpointsContainer);
        // Origin and destination come from the shared estimation response, not from the selected
        // route.
        mBinding.tvOrigin.setText(((FullTruckload) getApplicationContext()).estimationResponse.getSource());
        mBinding.tvDestination.setText(((FullTruckload) getApplicationContext()).estimationResponse.getDestination());

        mAdapter = new DieselPricesAdapter();
        mBinding.rvCities.setAdapter(mAdapter);
        // A refresh reruns the full load, which also shows the progress overlay again.
        mBinding.layoutSwipe.setOnRefreshListener(this::getDieselPrices);

        mBinding.btnRecharge.setOnClickListener(v -> {
            startActivity(new Intent(DieselPricesActivity.this, ActivityFuelCardVehicles.class));
            // Logs the count from the latest reply, or 0 before any reply arrives.
            Utils.trackEvent(mContextActivity, "Trip Cost Calculator - Recharge Diesel initiated from Price Listing Page", Utils.getJSONWithProp("count_of_locations_shown", locations));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // && binds tighter than ||, so this reads as (context present and no estimation response)
        // or no routes or an empty route list; any of these finishes the screen before the layout
        // is inflated.
        if (getApplicationContext() != null && ((FullTruckload) getApplicationContext()).estimationResponse == null
                || ((FullTruckload) getApplicationContext()).estimationResponse.getRoutes() == null || ((FullTruckload) getApplicationContext()).estimationResponse.getRoutes().isEmpty()) {
            finish();
            return;
        }
        int index = getIntent().getIntExtra(SELECTED_ROUTE_INDEX, 0);
        // An index outside the route list makes get throw IndexOutOfBoundsException.
        selectedRoute = ((FullTruckload) getApplicationContext()).estimationResponse.getRoutes().get(index);
        // Inflated only after the route check, so the finish path never sets a layout.
        mBinding = ActivityDieselPricesTripCostBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setViews();
        getDieselPrices();
    }
}
