/*
 * Loads one trip's details and exposes the result as LiveData. The constructor starts the fetch at
 * once, using the party endpoint or the supplier endpoint as the flag says. loading is set to true
 * first and back to false on every outcome. tripDetails receives a value only on a 200 response
 * with a non-null payload. setValue is called synchronously in the constructor, so the Controller
 * must be built on the main thread.
 */
package com.cydaren.app.ui.fragments.reports.tripDetails;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.fragments.reports.tripDetails.models.SimplifiedTripDetailsResponse;
import com.cydaren.app.ui.fragments.reports.tripDetails.models.TripDetails;

import retrofit2.Call;

public class Controller {

    /**
     * Starts false, turns true for the duration of the single fetch, and ends false whether the
     * fetch succeeds or fails.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private MutableLiveData<TripDetails> tripDetails = new MutableLiveData<>();

    private APIService mAPIService;
    private Context mContext;
    private String tripId;

    public Controller(Context context, boolean isPartyTrip, String tripId) {
        mContext = context;
        // The context is cast to FullTruckload, so it must be the application object; any other
        // Context throws ClassCastException here.
        mAPIService = ((FullTruckload) context).getAPIService();
        this.tripId = tripId;

        // The fetch runs only from the constructor; there is no reload method, so new data needs a
        // new Controller.
        if (isPartyTrip) {
            loadCustomerTrip();
        } else {
            loadSupplierTrip();
        }
    }

    private void loadCustomerTrip() {
        loading.setValue(true);
        Call<SimplifiedTripDetailsResponse> call = mAPIService.getPartyTripDetails(tripId);

        call.enqueue(new RetroCustumCallBack<SimplifiedTripDetailsResponse>(mContext, false, false, "", "") {
            @Override
            protected void onSuccessStatus200(SimplifiedTripDetailsResponse tripDetailsResponse) {

                // A null payload leaves tripDetails without a value, and observers receive
                // nothing; loading is still cleared below.
                if (tripDetailsResponse.getResponse() != null) {
                    tripDetails.setValue(tripDetailsResponse.getResponse());
                }

                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<SimplifiedTripDetailsResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
            }

            // Unlike onFailure, this override does not call super, so any base-class handling of
            // non-200 codes is skipped here.
            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                loading.setValue(false);
            }
        });

    }

    /**
     * Mirrors loadCustomerTrip except for the supplier endpoint; changes to one callback should be
     * matched in the other.
     */
    private void loadSupplierTrip() {
        loading.setValue(true);
        Call<SimplifiedTripDetailsResponse> call = mAPIService.getSupplierTripDetails(tripId);

        call.enqueue(new RetroCustumCallBack<SimplifiedTripDetailsResponse>(mContext, false, false, "", "") {
            @Override
            protected void onSuccessStatus200(SimplifiedTripDetailsResponse tripDetailsResponse) {

                if (tripDetailsResponse.getResponse() != null) {
                    tripDetails.setValue(tripDetailsResponse.getResponse());
                }

                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }

            @Override
            public void onFailure(Call<SimplifiedTripDetailsResponse> call, Throwable t) {
                super.onFailure(call, t);
                loading.setValue(false);
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                loading.setValue(false);
            }
        });

    }


    /**
     * Returned as LiveData so observers cannot set values; only the callbacks above write to it.
     */
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<TripDetails> getTripDetails() {
        return tripDetails;
    }
}
