package com.cydaren.app.ui.fragments.trip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

/**
 * A read-only view of a trip charge transaction, built on the add-charge form.
 */
public class TripChargeDetailsBottomSheet extends FragmentAddTripCharge {

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its trip and
     * charge were the trip page's, so the sheet closes; the charge's info opens it again.
     */
    public TripChargeDetailsBottomSheet() {
    }

    public TripChargeDetailsBottomSheet(Trip trip, TripTransaction tripTransaction) {
        super(trip, null, tripTransaction);
    }

    /**
     * This version styles main_layout and calls enableLayout, not setEnabled on the drop-down
     * itself as the advance sheet does.
     */
    private void disableInputField(CustomDropDownNew mView) {
        mView.main_layout.setBackgroundResource(R.color.screen_back_ground_color);
        mView.valueTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey));
        mView.enableLayout(false);
        mView.setOnClickListener(null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The parent must bind and fill the views before they are locked below.
        super.onViewCreated(view, savedInstanceState);

        titleTv.setText(R.string.trip_charge_details_title);
        btnSave.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        noteEt.disableInput();
        disableInputField(receiveDateEt);
        deductionAmountEt.disableInput();
        disableInputField(typeEt);
        // Only the radio group itself is disabled here. This sheet leaves glassLayout as the
        // parent set it.
        myTruckRadioButtonGroup.setEnabled(false);
    }

}
