package com.cydaren.app.ui.fragments.trip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;

import in.cydaren.app.R;

/**
 * A read-only view of a trip payment, built on the add-payment form with saving hidden.
 */
public class TripPaymentDetailsBottomSheet extends FragmnetAddTripPayment {

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its trip and
     * payment were the trip page's, so the sheet closes; the payment's info opens it again.
     */
    public TripPaymentDetailsBottomSheet() {
    }

    public TripPaymentDetailsBottomSheet(Trip trip, TripTransaction tripTransaction) {
        super(trip, null, tripTransaction);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The parent binds the fields and fills them before they are disabled here.
        super.onViewCreated(view, savedInstanceState);

        titleTv.setText(R.string.trip_payment_details_title);
        progressBar.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);

        noteEt.disableInput();
        receivedByDriverSw.setEnabled(false);
        referanceNumEt.disableInput();
        // In this form the receive date uses disableInput, so it is a CustomEditTextNew rather
        // than a drop-down.
        receiveDateEt.disableInput();
        amountEt.disableInput();

        glassLayout.setVisibility(View.VISIBLE);
    }

}
