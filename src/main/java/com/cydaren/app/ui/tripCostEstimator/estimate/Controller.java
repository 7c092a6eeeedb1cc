/*
 * Exposes a trip cost estimate held on the application object as LiveData for the estimate screen.
 * The constructor reads the estimate once and posts the selected route's details (index 0 at
 * start) and the route cards. It also starts an asynchronous request for the diesel price widget
 * config, and the shared loading flag is true while that request runs. Changing the selected index
 * re-posts only the details, and the card list stays as first built.
 */
package com.cydaren.app.ui.tripCostEstimator.estimate;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.tripCostEstimator.estimate.models.RouteCard;
import com.cydaren.app.ui.tripCostEstimator.estimate.models.RouteDetails;
import com.cydaren.app.ui.tripCostEstimator.models.EstimationResponseDTO;
import com.cydaren.app.ui.tripCostEstimator.models.RouteDTO;
import com.cydaren.app.ui.tripCostEstimator.models.TripCostDieselPriceConfig;

import java.util.ArrayList;
import java.util.List;

public class Controller extends BaseController {

    private final EstimationResponseDTO estimationResponse;
    private final MutableLiveData<RouteDetails> routeDetailsLiveData;
    private final MutableLiveData<List<RouteCard>> routeCardsLiveData;
    private final MutableLiveData<TripCostDieselPriceConfig> dieselPriceConfigLiveData;
    /**
     * Index into the estimate's route list. It is not range-checked here, so RouteDetails.from
     * receives whatever value the caller sets.
     */
    private int selectedRouteIndex;

    public Controller(Context context) {
        super(context.getApplicationContext());
        this.selectedRouteIndex = 0;
        this.routeCardsLiveData = new MutableLiveData<>();
        this.routeDetailsLiveData = new MutableLiveData<>();
        this.dieselPriceConfigLiveData = new MutableLiveData<>();
        // The cast requires the application class to be FullTruckload. The estimate is read once
        // here, so a later change to that application field does not reach this controller.
        this.estimationResponse = ((FullTruckload) context.getApplicationContext()).estimationResponse;
        // Values are posted rather than set, so observers attached after construction still
        // receive the latest details and cards.
        getRouteDetails();
        getRouteCardList();
        getDieselPriceConfig();
    }

    private void getDieselPriceConfig() {
        appExecutor.execute(() -> {
            // Loading is set to true here and cleared once the config arrives.
            loading.postValue(true);
            // Only the one config key is requested. The callback posts that config's diesel price
            // entry and then clears the loading flag.
            CommonWebServices.config(context, config -> {
                        dieselPriceConfigLiveData.postValue(config.getDieselPriceListInTripCostCalculator());
                        loading.postValue(false);
                    }
                    , new String[]{"diesel_price_list_in_trip_cost_calculator"});
        });
    }

    private void getRouteCardList() {
        ArrayList<RouteCard> routeCardList = new ArrayList<>();
        // Cards are built in the same order as the routes, so card position i matches route index
        // i.
        for (RouteDTO routeDTO : estimationResponse.getRoutes())
            routeCardList.add(RouteCard.from(routeDTO));

        routeCardsLiveData.postValue(routeCardList);
    }

    private void getRouteDetails() {
        routeDetailsLiveData.postValue(RouteDetails.from(estimationResponse, selectedRouteIndex));
    }

    public LiveData<TripCostDieselPriceConfig> getDieselPriceConfigLiveData() {
        return dieselPriceConfigLiveData;
    }

    public EstimationResponseDTO getEstimationResponse() {
        return estimationResponse;
    }

    public LiveData<List<RouteCard>> getRouteCardsLiveData() {
        return routeCardsLiveData;
    }

    public LiveData<RouteDetails> getRouteDetailsLiveData() {
        return routeDetailsLiveData;
    }

    public int getSelectedRouteIndex() {
        return selectedRouteIndex;
    }

    /**
     * Re-posts details for the new index. The card list is not rebuilt, and observers of the
     * details do the visual update.
     */
    public void setSelectedRouteIndex(int selectedRouteIndex) {
        this.selectedRouteIndex = selectedRouteIndex;
        getRouteDetails();
    }
}
