package com.cydaren.app.ui.fragments.trip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;

import in.cydaren.app.R;

/**
 * A read-only view of a truck hire cost, using the update-hire-cost form and its ViewBinding
 * fields.
 */
public class TruckHireCostDetailsBottomSheet extends FragmnetUpdateHireCost {

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its trip and
     * hire cost were the trip page's, so the sheet closes; the hire cost's info opens it again.
     */
    public TruckHireCostDetailsBottomSheet() {
    }

    public TruckHireCostDetailsBottomSheet(Trip trip, TripTransaction tripTransaction) {
        super(trip, null, tripTransaction);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The parent's binding must run first, or titleTv and the other fields are still null.
        super.onViewCreated(view, savedInstanceState);

        titleTv.setText(R.string.truck_hire_cost_details_title);
        btnSave.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        totalEt.disableInput();
        totalBillingCountEt.disableInput();
        totalBillingTypeEt.disableInput();

        // Shows the disable_glass_layout view over the form while it is read-only.
        glassLayout.setVisibility(View.VISIBLE);
    }

}
