/*
 * Fetches a journey's details and exposes them, and values derived from them, as LiveData for a
 * journey screen to observe. setJourneyId stores the id and starts the first fetch;
 * loadJourneyDetails and assignDriver both use that stored id, so it must be set first. The shared
 * loading flag is set true before each request and set false by each callback path written here,
 * while the details fetch hands the flag to RetrofitResponseHandler. A successful driver update
 * triggers a fresh details fetch, which refreshes loadsLiveData and addLoadEnabled in turn.
 */
package com.cydaren.app.ui.journey;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.JourneyResponse;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class Controller {

    private final APIService mApiService;
    private final Context mContext;

    /**
     * Every update here uses setValue, which LiveData allows only on the main thread, where
     * Retrofit's enqueue callbacks run on Android.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    private String journeyId;
    private final MutableLiveData<Journey> journeyDetails = new MutableLiveData<>();
    public final MutableLiveData<Trip> tripLiveData = new MutableLiveData<>();
    /**
     * Recomputed each time journeyDetails changes while it has an active observer: each TripDTO
     * becomes one Load in the same order, so a journey with three trips gives three loads and one
     * with none gives an empty list.
     */
    public final LiveData<List<Load>> loadsLiveData = Transformations.map(journeyDetails, journey -> {
        ArrayList<Load> loads = new ArrayList<>();

        for (TripDTO trip : journey.getTrips()) {
            loads.add(Load.fromTripDTO(trip));
        }

        return loads;
    });

    /**
     * Public and mutable, while getAddLoadEnabled exposes the same object read-only; it starts
     * true and turns false once a loaded journey reports itself as a market journey.
     */
    public final MutableLiveData<Boolean> addLoadEnabled = new MutableLiveData<>(true);

    public Controller(Context context) {
        this.mContext = context;
        mApiService = ((FullTruckload) context.getApplicationContext()).getAPIService();
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }

    public LiveData<Journey> getJourneyDetails() {
        return journeyDetails;
    }

    public LiveData<Boolean> getAddLoadEnabled() {
        return addLoadEnabled;
    }

    /**
     * Replacing the id refetches at once for the new journey.
     */
    public void setJourneyId(String id) {
        this.journeyId = id;

        loadJourneyDetails();
    }

    public void loadJourneyDetails() {
        loading.setValue(true);

        mApiService.getJourneyDetails(journeyId).enqueue(
                new RetrofitResponseHandler<Journey, JourneyResponse>(mContext, loading) {
                    @Override
                    protected void onDataReceived(Journey journey) {
                        // addLoadEnabled is set before journeyDetails, so observers of the details
                        // already see the matching flag.
                        addLoadEnabled.setValue(!journey.isMarketJourney());
                        journeyDetails.setValue(journey);
                    }
                }
        );
    }

    public void assignDriver(String driverId) {
        loading.setValue(true);

        HashMap<String, Object> params = new HashMap<>();
        params.put("driverId", Utils.convertStingToLong(driverId));

        mApiService.updateVehicleDriver(journeyId, params).enqueue(new RetroCustumCallBack<GeneralResponse>(mContext, false, false, "", "") {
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
            protected void onSuccessStatusNon200(int nonErrorCode, String message) {
                super.onSuccessStatusNon200(nonErrorCode, message);
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200(GeneralResponse response) {

                // After a 200 or 202 status the details are fetched again, which sets loading back
                // to true; any other status shows the server message and leaves the details
                // unchanged.
                loading.setValue(false);

                if (response.getStatus().getCode() == 200
                        || response.getStatus().getCode() == 202) {

                    loadJourneyDetails();

                } else {
                    BaseUtitlity.showToast(mContext, response.getStatus().getMessage());
                }
            }
        });

    }

    public APIService getApiService() {
        return mApiService;
    }

    /**
     * Fetches a single trip by id into tripLiveData, independent of journeyId; only a 200 or 202
     * status publishes it, otherwise the server message is shown as a toast.
     */
    public void getTrip(String tripId) {
        loading.setValue(true);
        try {
            mApiService.get_trip(tripId).enqueue(new RetroCustumCallBack<CreateTripResponse>(mContext, true, true, "", "") {
                @Override
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatus200Null() {
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatusNon200(int nonErrorCode, String message) {
                    super.onSuccessStatusNon200(nonErrorCode, message);
                    loading.setValue(false);
                }

                @Override
                protected void onSuccessStatus200(CreateTripResponse response) {
                    loading.setValue(false);
                    if (response.getStatus().getCode() == 200 ||
                            response.getStatus().getCode() == 202) {

                        tripLiveData.setValue(response.getResponse());
                    } else {
                        BaseUtitlity.showToast(mContext, response.getStatus().getMessage());
                    }
                }
            });
        } catch (Exception ignore) {
        }
    }
}
