/*
 * Shows the expense form read-only as details of one journey transaction. The parent builds the
 * form from the journey and transaction. onViewCreated then retitles it, hides save and progress,
 * locks each input and shows the disable glass layout.
 */
package com.cydaren.app.ui.fragments.trip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.journey.models.response.Journey;

import in.cydaren.app.R;

public class TripExpenseDetailsBottomSheet extends FragmentAddTripExpense {

    public TripExpenseDetailsBottomSheet(Journey journey, TripTransaction tripTransaction) {
        // The second and fourth parent arguments are passed as null.
        super(journey, null, tripTransaction, null);
    }

    /**
     * Greys a dropdown's background and text, disables its layout and drops its click listener, so
     * tapping it has no effect.
     */
    private void disableInputField(CustomDropDownNew mView) {
        mView.main_layout.setBackgroundResource(R.color.screen_back_ground_color);
        mView.valueTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey));
        mView.enableLayout(false);
        mView.setOnClickListener(null);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Parent setup runs first so the input fields are set up before they are locked below.
        super.onViewCreated(view, savedInstanceState);

        titleTv.setText(R.string.trip_expense_details_title);
        progressBar.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);

        noteEt.disableInput();
        amountChanrgedToPartyEt.disableInput();
        passToPartySw.setEnabled(false);
        disableInputField(receiveDateEt);
        amountChanrgedToPartyEt.disableInput();
        disableInputField(typeEt);

        glassLayout.setVisibility(View.VISIBLE);
    }

}
