/*
 * Loads the diesel price history for the location id given in the intent and splits the answer.
 * The first entry fills the header with today's price, the change from the previous day and the
 * favourite star, and the remaining entries go to the list adapter. The favourite button sends the
 * opposite of that first entry's flag and, once the server answers, reloads the history, so the
 * star changes only through a fresh answer. Pull-to-refresh runs the same fetch again.
 */
package com.cydaren.app.ui.activities.fuel;

import android.os.Bundle;
import android.view.MenuItem;

import com.cydaren.app.adapters.fuel.FuelLocationHistoryAdapter;
import com.cydaren.app.datamodels.FuelPrice;
import com.cydaren.app.datamodels.reponse.GetFavFuelLocationResponse;
import com.cydaren.app.datamodels.reponse.GetFuelPricesResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityDieselPriceLocationHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Diesel price history of one city ("location_id", also the deep link
 * /fuel-price/location/{location_id}): today's price and change on top, the earlier days below;
 * the favourite button marks or unmarks the city.
 */
public class ActivityDieselLocationHistory extends BaseActivity {

    ActivityDieselPriceLocationHistoryBinding binding;
    FuelLocationHistoryAdapter adapter;
    String locationId;
    /**
     * First entry of the last non-empty answer, or null until one arrives; toggleFavourite does
     * nothing while it is null.
     */
    FuelPrice today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDieselPriceLocationHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.toolbar);
        locationId = getIntent().getStringExtra("location_id");
        adapter = new FuelLocationHistoryAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::getHistory);
        binding.favButton.setOnClickListener(v -> toggleFavourite());
        binding.btnSave.setOnClickListener(v -> finish());
        getHistory();
    }

    private void getHistory() {
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_price_history(locationId).enqueue(new RetroCustumCallBack<GetFuelPricesResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetFuelPricesResponse response) {
                // The screen may have been left while the request was in flight, so the callback
                // returns before it touches any views.
                if (!isOnScreen) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                // When the body or its list is missing, the server's status message is shown and
                // the header and list keep their earlier values.
                if (response.getResponse() == null || response.getResponse().getFuel_prices() == null) {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                    return;
                }
                ArrayList<FuelPrice> prices = response.getResponse().getFuel_prices();
                // On an empty list the header and today are left as they were, and only the list
                // below is cleared.
                if (!prices.isEmpty()) {
                    today = prices.get(0);
                    binding.messageTitle.setText(today.getLocation_name());
                    binding.subMessageTitle.setText(today.getState());
                    binding.todayPriceTv.setText(getString(R.string.ruppe_symbol) + " " + today.getDiesel_price());
                    binding.priceVarTv.setText(getString(R.string.ruppe_symbol) + " " + today.getDiesel_price_delta_prev_day());
                    binding.favV.setImageResource(today.isIs_fav() ? R.drawable.grade_24_px_1 : R.drawable.grade_24_px_1_un_fav);
                }
                // Every entry after the first goes to the list, and Math.min keeps the start index
                // in range. With 0 entries this is subList(0, 0), an empty list; with 3 entries it
                // is subList(1, 3), the two earlier days. The adapter gets its own ArrayList
                // rather than a view of the response list.
                adapter.setData(new ArrayList<>(prices.subList(Math.min(1, prices.size()), prices.size())));
            }

            @Override
            protected void onSuccessStatus200Null() {
                // An answer without a body only stops the refresh spinner.
                if (isOnScreen) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void toggleFavourite() {
        if (today == null) {
            return;
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("location_id", locationId);
        // The inverted flag unmarks a favourite and marks a non-favourite. The star is not flipped
        // locally; it is redrawn from the reload below.
        body.put("is_fav", !today.isIs_fav());
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_price_favourite(body).enqueue(new RetroCustumCallBack<GetFavFuelLocationResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetFavFuelLocationResponse response) {
                if (isOnScreen) {
                    getHistory();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen, and the call to super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
