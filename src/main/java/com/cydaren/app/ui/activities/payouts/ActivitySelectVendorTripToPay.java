package com.cydaren.app.ui.activities.payouts;

import android.content.Intent;

import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.datamodels.reponse.GetSuggestedTripsResponse;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Picks a supplier's trip with a balance (deep link /money-transfer/suppliers/{supplier_id}/trips)
 * and opens the supplier payout for that trip.
 */
public class ActivitySelectVendorTripToPay extends ActivitySelectPartyTripToPay {

    @Override
    protected String idKey() {
        return "supplier_id";
    }

    @Override
    protected Call<GetSuggestedTripsResponse> suggestionCall(HashMap<String, Object> body) {
        body.put("vendorId", entityId);
        return RetrofitWebConnector.getConnector(mSharedPrefUtils).getVendorPaymentSuggestion(body);
    }

    @Override
    protected void select(TripLineItem trip) {
        Intent intent = new Intent(mContextActivity, ActivitySupplierPayment.class);
        intent.putExtra("tripId", trip.getTripId());
        intent.putExtra("journeyIdArg", trip.getJourneyId()); // the trip page that a paid payout opens
        intent.putExtra("amount", trip.getTripBalance());
        startActivity(intent);
    }
}
