/*
 * Fetches place lists on appExecutor and publishes the result through postValue, because the work
 * runs off the main thread. Autocomplete goes through apiService. History is the popular-cities
 * list requested from CommonWebServices.config under the "trip_cost_estimator_popular_cities" key.
 * Construction starts a history load at once, so the screen has data before the user types.
 */
package com.cydaren.app.ui.tripCostEstimator.citySelection;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;

/**
 * Loads city lists for the selection screen and publishes them through one LiveData. Requests from
 * either source share one numbering, so only the reply to the most recent request replaces the
 * list.
 */
public class Controller extends BaseController {
    /**
     * The activity context is kept for the response handler and the config call, while the base
     * class receives only the application context.
     */
    private final Context mActivityContext;
    private final MutableLiveData<List<PlaceDTO>> placeListLiveData = new MutableLiveData<>();
    private final AtomicInteger lastRequestId = new AtomicInteger();

    public Controller(Context activityContext) {
        super(activityContext.getApplicationContext());
        mActivityContext = activityContext;
        getPlaceHistory();
    }

    public void getPlaceAutocomplete(String text) {
        // Ticket example: history takes 1, "pu" takes 2, "pun" takes 3; if the reply for 2 arrives
        // after 3 was issued, it fails the check and is dropped.
        final int requestId = lastRequestId.incrementAndGet();
        appExecutor.execute(() -> {
            loading.postValue(true);
            Call<BaseResponse<List<PlaceDTO>>> call = apiService.getPlacesAutocomplete(text);
            call.enqueue(new RetrofitResponseHandler<List<PlaceDTO>, BaseResponse<List<PlaceDTO>>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(List<PlaceDTO> responseDto) {
                    if (requestId != lastRequestId.get())
                        return;
                    placeListLiveData.postValue(responseDto);
                }
            });
        });
    }

    public void getPlaceHistory() {
        final int requestId = lastRequestId.incrementAndGet();
        appExecutor.execute(() -> {
            loading.postValue(true);
            CommonWebServices.config(mActivityContext, config -> {
                // The loading flag is cleared before the staleness check, so a dropped reply still
                // hides the spinner.
                loading.postValue(false);
                if (requestId != lastRequestId.get())
                    return;
                // A missing or empty popular-cities list posts nothing, so the current list stays
                // on screen.
                if (config == null || config.getPopularCities() == null || config.getPopularCities().isEmpty())
                    return;
                placeListLiveData.postValue(config.getPopularCities());
            }, new String[]{"trip_cost_estimator_popular_cities"});
        });
    }

    /**
     * Exposed as read-only LiveData so only this controller can post values.
     */
    public LiveData<List<PlaceDTO>> getPlaceListLiveData() {
        return placeListLiveData;
    }
}
