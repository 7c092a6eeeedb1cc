/*
 * Shows the hire-cost form read-only as freight-amount details: after the parent sets up the view,
 * it retitles the sheet, hides save and progress, and locks all three inputs.
 */
package com.cydaren.app.ui.fragments.trip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.Trip;

import in.cydaren.app.R;

public class FreightAmountDetailsBottomSheet extends FragmentUpdateFrightAmount {

    /**
     * Public no-argument form that Android uses when it rebuilds a fragment; no trip is set.
     */
    public FreightAmountDetailsBottomSheet()
    {

    }

    public FreightAmountDetailsBottomSheet(Trip trip) {
        super(trip, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Parent setup runs first so these changes are applied after it.
        super.onViewCreated(view, savedInstanceState);

        titleTv.setText(R.string.freight_amount_details_title);
        progressBar.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);

        totalEt.disableInput();
        totalBillingCountEt.disableInput();
        totalBillingTypeEt.disableInput();

        glassLayout.setVisibility(View.VISIBLE);
    }

}
