/*
 * Lists the user's trucks, with the search done by the server, so each tap can open that truck's
 * FASTag screen. getTrucks is the single loader. It sends the current search text to
 * fetch_simple_vehicles, replaces trucks, and refreshes the adapter and the empty view. It runs on
 * every resume, every edit of the search box, and every swipe refresh. The add button opens
 * ActivityFasTagIntro, and the trucks added there show up when this screen resumes.
 */
package com.cydaren.app.ui.activities.fastag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.cydaren.app.adapters.fastag.FasTagVehicleSelectionAdapter;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GetTrucksResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySelectVehicleToRechargeFasttagBinding;

import java.util.ArrayList;

/**
 * FASTag recharge, step 1 (deep link /fastag/trucks): the user's trucks, searchable by number; a
 * tap opens the truck's FASTag, the add button adds another truck.
 */
public class ActivitySelectVehicleToFasTagReCharge extends BaseActivity {

    ActivitySelectVehicleToRechargeFasttagBinding binding;
    FasTagVehicleSelectionAdapter adapter;
    /**
     * The list the click listener indexes. It is replaced on each reload, so it always matches
     * what the adapter was last given.
     */
    ArrayList<Truck> trucks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectVehicleToRechargeFasttagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolBar.messageTitle.setText(R.string.fastag);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(binding.customToolBar.toolbar);
        adapter = new FasTagVehicleSelectionAdapter(mContextActivity, (position, view) -> {
            // The position is checked against trucks because the list can be swapped by a reload
            // between draw and tap.
            if (position < trucks.size()) {
                Intent intent = new Intent(mContextActivity, ActivityVehicleFasTagHistory.class);
                // The id goes as a string, matching how ActivityVehicleFasTagHistory reads
                // "vehicleId".
                intent.putExtra("vehicleId", "" + trucks.get(position).getId());
                startActivity(intent);
            }
        });
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::getTrucks);
        binding.fab.setOnClickListener(v -> startActivity(new Intent(mContextActivity, ActivityFasTagIntro.class)));
        binding.clearB.setOnClickListener(v -> binding.inputSearch.setText(""));
        // Each change in the text starts a new request, with no debounce. Replies can come back in
        // any order, and the last one to arrive decides the list.
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box through clearB also comes here and reloads the unfiltered list.
                getTrucks();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTrucks();
    }

    private void getTrucks() {
        String search = binding.inputSearch.getText().toString().trim();
        // Always page 1 with up to 100 trucks, so a user with more trucks sees only the first 100
        // for the current search.
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fetch_simple_vehicles(1, 100, search).enqueue(new RetroCustumCallBack<GetTrucksResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetTrucksResponse response) {
                if (!isOnScreen) {
                    return;
                }
                // The refresh spinner stops on any 200 reply while the screen is shown, even when
                // the list in it is missing.
                binding.swipeRefreshLayout.setRefreshing(false);
                // A missing list leaves both trucks and the empty view as they were.
                if (response.getResponse() != null && response.getResponse().getVehicles() != null) {
                    trucks = response.getResponse().getVehicles();
                    // The empty view shows whenever the server returns an empty list, whether or
                    // not a search is active.
                    binding.emptyLayout.setVisibility(trucks.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.setData(trucks);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
