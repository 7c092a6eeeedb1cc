/*
 * Lets the user pick a truck and returns it to the caller. onCreate loads up to 500 available or
 * on-trip trucks for the stored fleet owner in one request, and each edit of the search text runs
 * selectFilters over that list, rebuilding the shown rows and the add button's label. A tapped row
 * (through gotoTripComplete) and a truck made on the create form both end in select, which returns
 * the truck as JSON and closes the page.
 */
package com.cydaren.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cydaren.app.adapters.VehicleSelectionAdapter;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.GetTrucksResponse;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityVehicleSelectionBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Truck picker: the user's trucks (own and, unless "noNeedMarketVehicles", hired ones), searchable
 * by number, plus an add button that creates a truck (ActivityCreateTruck). The picked truck goes
 * back as JSON under "vehicle" ("isNew" marks a created one).
 */
public class ActivityVehicleSelection extends BaseActivity {

    ActivityVehicleSelectionBinding binding;
    VehicleSelectionAdapter adapter;
    /**
     * The full result of the last good fetch; filtering never changes it, so clearing the search
     * brings every row back.
     */
    ArrayList<Truck> trucks = new ArrayList<>();
    /** The rows the adapter shows; VehicleSelectionAdapter reads the tapped truck from here. */
    public ArrayList<Truck> searchTruckArrayList = new ArrayList<>();
    /**
     * From the "noNeedMarketVehicles" extra; false when absent, so hired trucks are included.
     */
    boolean noNeedMarketVehicles;

    /**
     * A truck returned by the create form is passed straight back with isNew true; a cancel, or a
     * truck that does not parse, leaves this page open.
     */
    private final ActivityResultLauncher<Intent> createTruck = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            Truck truck = GsonUtility.fromStrToObj(result.getData().getExtras().getString("vehicle"), Truck.class);
            if (truck != null) {
                select(truck, true);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVehicleSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null) {
            noNeedMarketVehicles = intentBundle.getBoolean("noNeedMarketVehicles");
        }
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.customToolBar.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and filters the list already fetched, with no new request.
                selectFilters();
            }
        });
        // Clearing the text fires afterTextChanged, which refilters and hides this button.
        binding.customToolBar.clearButton.setOnClickListener(v -> binding.customToolBar.inputSearch.setText(""));
        adapter = new VehicleSelectionAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, binding.recyclerView, adapter);
        binding.addButton.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityCreateTruck.class);
            intent.putExtra("isFromTruckListing", true);
            // The form gets the typed text only trimmed, while the filter and the button label
            // also drop spaces and dashes.
            intent.putExtra("truckNumber", binding.customToolBar.inputSearch.getText().toString().trim());
            createTruck.launch(intent);
        });
        getTrucks();
    }

    private void getTrucks() {
        // Marks a request in flight; both callbacks here clear it before the on-screen check.
        isOnProcess = true;
        binding.locationProgress.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("fleetOwnerId", mSharedPrefUtils.getValue("FLEET_OWNER_ID", 0));
        map.put("pageNo", 1);
        // One page of up to 500 trucks; any beyond that are neither listed nor searchable.
        map.put("pageSize", 500);
        map.put("vehicleStatus", new String[]{"AVAILABLE", "ONTRIP"});
        // SELF only when market vehicles are not wanted, otherwise SELF and HIRED.
        map.put("ownershipType", noNeedMarketVehicles ? new String[]{"SELF"} : new String[]{"SELF", "HIRED"});
        RetrofitWebConnector.getConnector(mSharedPrefUtils).fetch_vehicles(map).enqueue(new RetroCustumCallBack<GetTrucksResponse>(mContextActivity, false, true, "", "") {
            @Override
            protected void onSuccessStatus200(GetTrucksResponse response) {
                isOnProcess = false;
                if (!isOnScreen) {
                    return;
                }
                binding.locationProgress.setVisibility(View.GONE);
                // Accepts body status 200 or 202 with a vehicle list; otherwise a toast shows and
                // the previous list stays.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        && response.getResponse() != null && response.getResponse().getVehicles() != null) {
                    trucks = response.getResponse().getVehicles();
                    selectFilters();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                isOnProcess = false;
                if (isOnScreen) {
                    binding.locationProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Trucks whose number contains the search text (spaces and dashes ignored, as the truck form's
     * number field drops them); the add button carries the typed number.
     */
    private void selectFilters() {
        // For example "ab 12-cd" becomes "AB12CD", which matches a truck numbered "AB-12-CD 3456".
        String query = binding.customToolBar.inputSearch.getText().toString().replaceAll("[ -]", "").toUpperCase();
        searchTruckArrayList = new ArrayList<>();
        for (Truck truck : trucks) {
            // Header rows always pass, so section titles stay; a truck with no number is never
            // shown, even for an empty search.
            if (truck.isHeader() || (truck.getVehicleNumber() != null
                    && truck.getVehicleNumber().replaceAll("[ -]", "").toUpperCase().contains(query))) {
                searchTruckArrayList.add(truck);
            }
        }
        binding.customToolBar.clearButton.setVisibility(query.length() > 0 ? View.VISIBLE : View.GONE);
        if (query.length() > 0) {
            // Shows the normalised text, e.g. "+ AB12CD".
            binding.addButtonTv.setText("+ " + query);
        } else {
            binding.addButtonTv.setText(R.string.add_truck);
        }
        adapter.setData(searchTruckArrayList);
    }

    /** Called by VehicleSelectionAdapter when a truck row is tapped. */
    public void gotoTripComplete(Truck truck) {
        select(truck, false);
    }

    /**
     * The caller gets RESULT_OK with the truck as JSON under "vehicle" and isNew telling a created
     * truck from a picked one.
     */
    private void select(Truck truck, boolean isNew) {
        Intent intent = new Intent();
        intent.putExtra("vehicle", GsonUtility.fromObjToStr(truck));
        intent.putExtra("isNew", isNew);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes without setting a result, so the caller gets a cancel; every item is
        // reported as handled, not only home.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
