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
 * A read-only view of a trip advance transaction, built on the add-advance form with saving
 * hidden.
 */
public class TripAdvanceDetailsBottomSheet extends FragmentAddTripAdvance {

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its trip and
     * advance were the trip page's, so the sheet closes; the advance's info opens it again.
     */
    public TripAdvanceDetailsBottomSheet() {
    }

    public TripAdvanceDetailsBottomSheet(Trip trip, TripTransaction tripTransaction) {
        super(trip, null, tripTransaction);
    }

    /**
     * A drop-down has no disableInput method, so it is greyed out and disabled by hand. Removing
     * the click listener stops the picker from opening even if it is enabled again later.
     */
    private void disableInputField(CustomDropDownNew mView) {
        mView.setBackgroundResource(R.color.screen_back_ground_color);
        mView.valueTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey));
        mView.setEnabled(false);
        mView.setOnClickListener(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs first so the parent can inflate, bind and fill the fields with the transaction's
        // values before they are locked.
        super.onViewCreated(view, savedInstanceState);

        titleTv.setText(R.string.trip_advance_details_title);
        progressBar.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);

        noteEt.disableInput();
        receivedByDriverSw.setEnabled(false);
        referanceNumEt.disableInput();
        // The receive date is a drop-down here, unlike in the payment sheet, so it goes through
        // disableInputField.
        disableInputField(receiveDateEt);
        amountEt.disableInput();

        glassLayout.setVisibility(View.VISIBLE);
    }

}
