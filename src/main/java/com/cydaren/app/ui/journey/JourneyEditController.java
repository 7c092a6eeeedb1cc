/*
 * Holds the state of one journey being edited and performs its network requests. journeyDetails is
 * the single source of state: loadsLiveData and vehicle are mapped from it, so each setValue on it
 * re-derives both for active observers. The constructor starts the first fetch. deleteTrip and
 * updateVehicleDriver set loading, call the API, and on status 200 or 202 refetch or update state
 * locally, then post a LoadAddDeleteEvent. All setValue calls happen in Retrofit enqueue
 * callbacks, which Android delivers on the main thread as LiveData.setValue requires.
 */
package com.cydaren.app.ui.journey;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.events.LoadAddDeleteEvent;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.JourneyResponse;
import com.cydaren.app.ui.journey.models.response.VehicleDTO;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class JourneyEditController {

    private final Context mContext;
    private final APIService mApiService;
    private final String journeyId;
    /**
     * The flag is set true before each request. deleteTrip and updateVehicleDriver clear it in
     * every callback, while loadJourneyDetails hands it to RetrofitResponseHandler.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Journey> journeyDetails = new MutableLiveData<>();
    /**
     * Converts each trip of the journey to a Load, keeping their order. Example: a journey with 2
     * trips yields 2 loads, and a journey with no trips yields an empty list.
     */
    public final LiveData<List<Load>> loadsLiveData = Transformations.map(journeyDetails, result -> {
        List<Load> loads = new ArrayList<>();
        for (TripDTO tripDTO : result.getTrips()) {
            loads.add(Load.fromTripDTO(tripDTO));
        }
        return loads;
    });

    public final LiveData<VehicleDTO> vehicle = Transformations.map(journeyDetails, Journey::getVehicle);

    public JourneyEditController(Context context, String journeyID) {
        mContext = context;
        // The context's application must be FullTruckload, otherwise this cast throws.
        mApiService = ((FullTruckload) mContext.getApplicationContext()).getAPIService();
        this.journeyId = journeyID;
        loadJourneyDetails();
    }

    /**
     * On a failure or a null body, only the loading flag is reset and the journey state stays
     * unchanged.
     */
    public void deleteTrip(String tripId) {
        loading.setValue(true);
        mApiService.deleteTrip(journeyId, tripId).enqueue(new RetroCustumCallBack<GeneralResponse>(mContext, false, false, "", "") {
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GeneralResponse response) {
                loading.setValue(false);
                if (response.getStatus().getCode() == 200
                        || response.getStatus().getCode() == 202) {
                    // When the deleted trip was the last one (size 1), the journey is re-published
                    // locally with no trips instead of being refetched. Its empty load list closes
                    // the edit screen. With more trips, a fresh fetch replaces the list.
                    if (journeyDetails.getValue().getTrips().size() == 1) {
                        Journey data = journeyDetails.getValue();
                        data.setTrips(new ArrayList<>());
                        journeyDetails.setValue(data);
                    } else {
                        loadJourneyDetails();
                    }
                    // Stores a REFRESH_NEED_TRIP flag in shared preferences and posts a delete
                    // event so other components can refresh.
                    SharedPrefUtils.getInstance(mContext).saveValue("REFRESH_NEED_TRIP", true);
                    EventBus.getDefault().post(new LoadAddDeleteEvent(journeyId, LoadAddDeleteEvent.LOAD_DELETE_EVENT));
                } else {
                    // Any other status code in the body shows the server's message and leaves the
                    // journey unchanged.
                    BaseUtitlity.showToast(mContext, response.getStatus().getMessage());
                }
            }
        });
    }


    public LiveData<Journey> getJourneyDetails() {
        return journeyDetails;
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    public void loadJourneyDetails() {
        loading.setValue(true);
        // A successful response replaces the whole journey, which re-derives the loads and
        // vehicle.
        mApiService.getJourneyDetails(journeyId).enqueue(new RetrofitResponseHandler<Journey, JourneyResponse>(mContext, loading) {
            @Override
            protected void onDataReceived(Journey data) {
                journeyDetails.setValue(data);
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                loading.setValue(false);
                // A 404 is treated as the journey having no loads left: the trip list is emptied
                // so the edit screen closes. Nothing is pushed if no journey was loaded yet.
                if (statusCode == 404) {
                    Journey data = journeyDetails.getValue();
                    if (data != null) {
                        data.setTrips(new ArrayList<>());
                        journeyDetails.setValue(data);
                    }
                }
            }
        });
    }

    /**
     * reqData is sent as given. On status 200 or 202 the journey is refetched and a
     * LoadAddDeleteEvent is posted, built only from the journey id.
     */
    public void updateVehicleDriver(HashMap<String, Object> reqData) {
        loading.setValue(true);
        mApiService.updateVehicleDriver(journeyId, reqData).enqueue(new RetroCustumCallBack<GeneralResponse>(mContext, false, false, "", "") {
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GeneralResponse response) {
                loading.setValue(false);
                if (response.getStatus().getCode() == 200
                        || response.getStatus().getCode() == 202) {
                    loadJourneyDetails();
                    EventBus.getDefault().post(new LoadAddDeleteEvent(journeyId));
                } else {
                    BaseUtitlity.showToast(mContext, response.getStatus().getMessage());
                }
            }
        });
    }
}
