/*
 * Edits an existing load of a journey with the trip-creation form from ActivityCreateTrip. Before
 * super.onCreate it copies the load id, the load's customer, a truck built from the journey and a
 * Trip built from the journey and load into the intent. After that it locks the vehicle, supplier
 * and driver fields and hides the supplier amount. It freezes the whole form when the load's
 * status is payment received.
 */
package com.cydaren.app.ui.journey;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.ui.activities.ActivityCreateTrip;
import com.cydaren.app.ui.journey.models.JourneyEditScreenData;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class EditLoadActivity extends ActivityCreateTrip {

    public static final String JOURNEY_ARG = "journeyArg";
    public static final String LOAD_ARG = "loadArg";
    public static final String LOAD_ID_ARG = "loadIdArg";

    public EditLoadActivity() {
        super();
    }

    private void disableInputs(String status) {
        // Only the PAYMENT_RECEIVED status locks every field; other statuses keep the form
        // editable apart from the three fields locked in onCreate.
        if (!Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(status)) {
            return;
        }

        binding.formInputLayout.disableAllFields();
    }

    @Override
    protected boolean isSupplierAmountValid() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These extras are written before super.onCreate runs, so they are already in the intent
        // when the base form's setup can read them.
        JourneyEditScreenData journey = (JourneyEditScreenData) getIntent().getSerializableExtra(JOURNEY_ARG);
        String tripId = getIntent().getStringExtra(LOAD_ID_ARG);
        getIntent().putExtra("tripId", tripId);

        Load load = (Load) getIntent().getSerializableExtra(LOAD_ARG);
        Customer customer = load.getCustomer();
        getIntent().putExtra("customer", GsonUtility.fromObjToStr(customer));

        Truck truck = Truck.fromJourney(journey);
        getIntent().putExtra("truck", GsonUtility.fromObjToStr(truck));

        Trip trip = Trip.fromJourneyLoad(journey, (Load) getIntent().getSerializableExtra(LOAD_ARG));

        getIntent().putExtra("tripArg", trip);

        super.onCreate(savedInstanceState);

        binding.customToolBar.messageTitle.setText(R.string.edit_load);

        binding.vehicleEt.disableInput();
        binding.supplierEt.disableInput();
        binding.driverEt.disableInput();
        binding.supplierAmountLayout.setVisibility(View.GONE);

        binding.btnGetStartedEdit.setText(R.string.save_load);

        disableInputs(load.getTripStatus());
    }
}
