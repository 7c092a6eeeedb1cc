/*
 * Lists the trips of one entity that the payment suggestion returns and opens
 * ActivityCreatePaymentLink for the tapped trip with its id and balance. The entity id is read
 * from the intent under the key that idKey gives, and suggestionCall builds the request from it.
 * Because idKey, suggestionCall and select are protected, a subclass can reuse this flow for
 * another kind of entity. The list is fetched in onResume, not in onCreate, so it loads on first
 * show and again on every return.
 */
package com.cydaren.app.ui.activities.payouts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydaren.app.adapters.payout.PartyTripPayoutSelection;
import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.datamodels.reponse.GetSuggestedTripsResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectTripToPayBinding;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Second step of requesting money from a party: lists the party's trips with a balance (the
 * payment suggestion for the party) and opens the payment link screen for the tapped trip.
 * Reached from ActivitySelectCustomerToPay ("customer_id") or the deep link
 * /money-transfer/parties/{customer_id}/trips.
 */
public class ActivitySelectPartyTripToPay extends BaseActivity {

    ActivitySelectTripToPayBinding binding;
    PartyTripPayoutSelection adapter;
    /**
     * The click handler indexes into this list, so it must be the same list last passed to the
     * adapter.
     */
    ArrayList<TripLineItem> trips = new ArrayList<>();
    /**
     * Null when the intent lacks the extra; it is then sent as it is.
     */
    String entityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectTripToPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        // idKey() is called here, so a subclass's override decides which extra is read.
        entityId = getIntent().getStringExtra(idKey());
        if (getIntent().hasExtra("customerName")) {
            binding.titleTv.setText(getIntent().getStringExtra("customerName"));
        }
        adapter = new PartyTripPayoutSelection(mContextActivity, (position, view) -> {
            // A tap is ignored when the position is out of range or the trip has no id.
            if (position < trips.size() && trips.get(position).getTripId() != null) {
                select(trips.get(position));
            }
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reloaded on each return, so a trip paid in the screens it opens shows its new balance
        getTrips();
    }

    protected String idKey() {
        return "customer_id";
    }

    /**
     * Adds the entity id to the body under "customerId" and returns the call that requests the
     * party's payment suggestion.
     */
    protected Call<GetSuggestedTripsResponse> suggestionCall(HashMap<String, Object> body) {
        body.put("customerId", entityId);
        return RetrofitWebConnector.getConnector(mSharedPrefUtils).getCustomerPaymentEditSuggestion(body);
    }

    protected void select(TripLineItem trip) {
        Intent intent = new Intent(mContextActivity, ActivityCreatePaymentLink.class);
        intent.putExtra("tripId", trip.getTripId());
        // The trip's balance is passed to the payment link screen under "amount".
        intent.putExtra("amount", trip.getTripBalance());
        startActivity(intent);
    }

    private void getTrips() {
        binding.loadMoreProgress.setVisibility(View.VISIBLE);
        HashMap<String, Object> body = new HashMap<>();
        // The body starts with paymentAmount 0, and suggestionCall adds the entity id.
        body.put("paymentAmount", 0);
        suggestionCall(body).enqueue(new RetroCustumCallBack<GetSuggestedTripsResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetSuggestedTripsResponse response) {
                if (!isOnScreen) {
                    return;
                }
                binding.loadMoreProgress.setVisibility(View.GONE);
                // Both 200 and 202 are accepted as success.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                    // A new list is built on each load, so reloading in onResume replaces the rows
                    // instead of appending them.
                    trips = new ArrayList<>();
                    for (TripLineItem item : response.getResponse()) {
                        // the opening balance's row is the one with an openingBalanceId (the answer carries no isOpeningBalance; the payment screens flag it from that id)
                        if (!StringUtils.isValidString(item.getOpeningBalanceId())) {
                            // the picker shows startLocationDate as text: hand it the day of the answer's ms
                            item.setStartLocationDate(Utils.getDateList(Utils.convertStingToLong(item.getStartLocationDate())));
                            trips.add(item);
                        }
                    }
                    adapter.setData(trips);
                    // The empty text shows when the reply had no rows, or when every row was an
                    // opening balance.
                    binding.getRoot().findViewById(R.id.empty_tv).setVisibility(trips.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                if (isOnScreen) {
                    binding.loadMoreProgress.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onSuccessStatusNon200(int statusCode, String message) {
                // After the base handling, only the spinner is stopped; the trips already shown
                // stay in place.
                super.onSuccessStatusNon200(statusCode, message);
                if (isOnScreen) {
                    binding.loadMoreProgress.setVisibility(View.GONE);
                }
            }
        });
    }
}
