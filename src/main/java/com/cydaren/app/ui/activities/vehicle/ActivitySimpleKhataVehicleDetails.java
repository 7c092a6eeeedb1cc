/*
 * Shows one truck passed in as a JSON "truck" extra and sends each of its buttons to another
 * screen for that truck. onCreate parses the truck first and closes the screen at once when there
 * is none. Only after that does it set the toolbar title and wire the buttons, each of which reads
 * the truck's id. The diesel card button chooses its target by whether the truck has any fuel
 * cards.
 */
package com.cydaren.app.ui.activities.vehicle;

import android.content.Intent;
import android.os.Bundle;

import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.activities.fastag.ActivityVehicleFasTagHistory;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardDetails;
import com.cydaren.app.ui.activities.fuel_cards.ActivityFuelCardVehicles;
import com.cydaren.app.ui.activities.sim_tracking.ActivityVehicleTracking;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivitySimpleKhataVehicleDetailsBinding;

/**
 * A truck of a simple khata user ("truck" extra): its number and the ways into its documents,
 * diesel card, FASTag and SIM tracking.
 */
public class ActivitySimpleKhataVehicleDetails extends BaseActivity {

    /**
     * View binding inflated in onCreate; every click handler reaches its views through it.
     */
    ActivitySimpleKhataVehicleDetailsBinding binding;
    /**
     * Set only from the "truck" extra, and always non-null once onCreate passes its check, so the
     * click lambdas read it without null tests.
     */
    Truck truck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimpleKhataVehicleDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (intentBundle != null && intentBundle.getString("truck") != null)
            truck = GsonUtility.fromStrToObj(intentBundle.getString("truck"), Truck.class);
        // When no truck could be read, the screen finishes and returns before any listener that
        // reads truck is attached.
        if (truck == null) {
            finish();
            return;
        }
        binding.customToolBar.messageTitle.setText(Utils.getFormatedVehicleNumber(truck.getVehicleNumber()));
        // the action bar takes the toolbar's navigation over: the Close is set after it
        setSupportActionBar(binding.customToolBar.toolbar);
        binding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        binding.customToolBar.toolbar.setNavigationContentDescription(androidx.appcompat.R.string.abc_action_bar_up_description);
        binding.customToolBar.toolbar.setNavigationOnClickListener(v -> finish());
        binding.buttonDocumnets.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityVehicleDocuments.class);
            // The documents screen gets both the id and the whole truck as JSON, so it has the
            // truck itself without reading it by id.
            intent.putExtra("truckId", truck.getId());
            intent.putExtra("truck", GsonUtility.fromObjToStr(truck));
            startActivity(intent);
        });
        binding.dieselCard.setOnClickListener(v -> {
            // A truck with at least one fuel card opens that card's details, using the broker id
            // of the first card in the list; a truck with no cards (null or empty list) opens the
            // fuel card vehicle list instead.
            if (truck.getVehicleFuelCards() != null && !truck.getVehicleFuelCards().isEmpty()) {
                Intent intent = new Intent(mContextActivity, ActivityFuelCardDetails.class);
                // The fuel card, FASTag and tracking screens take the id as a string made by
                // concatenation, unlike the documents screen, which gets it in its own type.
                intent.putExtra("vehicleId", "" + truck.getId());
                intent.putExtra("fuelBrokerId", "" + truck.getVehicleFuelCards().get(0).getBrokerId());
                startActivity(intent);
            } else {
                startActivity(new Intent(mContextActivity, ActivityFuelCardVehicles.class));
            }
        });
        binding.fastagButton.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityVehicleFasTagHistory.class);
            intent.putExtra("vehicleId", "" + truck.getId());
            startActivity(intent);
        });
        binding.simTrackingButton.setOnClickListener(v -> {
            Intent intent = new Intent(mContextActivity, ActivityVehicleTracking.class);
            intent.putExtra("vehicleId", "" + truck.getId());
            startActivity(intent);
        });
    }
}
