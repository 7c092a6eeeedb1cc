/*
 * Lists diesel prices by location, filtered by the search box, and groups favourites under their
 * own header ahead of the rest. Every load goes through getPrices: at start, on pull-to-refresh,
 * on each text change, on return to the screen and after a successful favourite toggle. getPrices
 * sends the trimmed search text and passes the list to show, which builds the header and data rows
 * for the adapter. Favourite changes are never applied to the rows locally; they appear only when
 * the list is reloaded from the server.
 */
package com.cydaren.app.ui.activities.fuel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.cydaren.app.adapters.fuel.FuelLocationAdapter;
import com.cydaren.app.datamodels.FuelPrice;
import com.cydaren.app.datamodels.reponse.GetFavFuelLocationResponse;
import com.cydaren.app.datamodels.reponse.GetFuelPricesResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityDieselPricesBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Today's diesel prices by city (deep links /fuel-price, /export/fuel-price), searchable, with the
 * favourite cities first (FuelLocationAdapter calls markFavOrNonFav and gotoHistory).
 */
public class ActivityDieselPrices extends BaseActivity {

    ActivityDieselPricesBinding binding;
    FuelLocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDieselPricesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        adapter = new FuelLocationAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::getPrices);
        // Clearing the text fires afterTextChanged, which reloads the unfiltered list, so no
        // separate fetch is needed here.
        binding.clearIv.setOnClickListener(v -> binding.inputSearch.setText(""));
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the box sends a new request with the current text.
                getPrices();
            }
        });
        getPrices();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from a pump's history, where it may have been marked or unmarked as a favourite
        getPrices();
    }

    private void getPrices() {
        // The text is trimmed, so " abc " and "abc" send the same query, and an empty box sends an
        // empty string.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_prices(binding.inputSearch.getText().toString().trim())
                .enqueue(new RetroCustumCallBack<GetFuelPricesResponse>(mContextActivity, false, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetFuelPricesResponse response) {
                        if (!isOnScreen) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Rows are replaced only when the body holds a list; otherwise the status
                        // message is shown and the old rows stay.
                        if (response.getResponse() != null && response.getResponse().getFuel_prices() != null) {
                            show(response.getResponse().getFuel_prices());
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        if (isOnScreen) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void show(ArrayList<FuelPrice> prices) {
        // Splitting into two lists keeps the server's order within each group.
        ArrayList<FuelPrice> favourites = new ArrayList<>();
        ArrayList<FuelPrice> others = new ArrayList<>();
        for (FuelPrice price : prices) {
            (price.isIs_fav() ? favourites : others).add(price);
        }
        // For an answer A (favourite), B, C the rows become [header "Favourites", A, header All,
        // B, C]. A group with no entries gets no header, so an empty answer yields no rows at all.
        ArrayList<FuelPrice> rows = new ArrayList<>();
        if (!favourites.isEmpty()) {
            rows.add(header("Favourites"));
            rows.addAll(favourites);
        }
        if (!others.isEmpty()) {
            rows.add(header(getString(R.string.all)));
            rows.addAll(others);
        }
        adapter.setData(rows);
        // The empty view depends on rows, so it appears only when the server returned no prices
        // for the search.
        findViewById(R.id.tv_empty).setVisibility(rows.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * A header row is a FuelPrice with only the header flag and the title set, and the title is
     * stored in the location name field.
     */
    private FuelPrice header(String title) {
        FuelPrice header = new FuelPrice();
        header.setHeader(true);
        header.setLocation_name(title);
        return header;
    }

    /**
     * Sends the row's location id with the inverted flag. On success the list is fetched again,
     * which also moves the row to the other group.
     */
    public void markFavOrNonFav(FuelPrice price) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("location_id", price.getLocation_id());
        body.put("is_fav", !price.isIs_fav());
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fuel_price_favourite(body).enqueue(new RetroCustumCallBack<GetFavFuelLocationResponse>(mContextActivity, true, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetFavFuelLocationResponse response) {
                if (isOnScreen) {
                    getPrices();
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
            }
        });
    }

    public void gotoHistory(FuelPrice price) {
        // ActivityDieselLocationHistory reads this "location_id" extra to pick the city it loads.
        Intent intent = new Intent(mContextActivity, ActivityDieselLocationHistory.class);
        intent.putExtra("location_id", price.getLocation_id());
        startActivity(intent);
    }
}
