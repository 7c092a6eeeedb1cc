/*
 * Reuses the FragmentChoosePayment sheet to split an opening balance amount. The constructor
 * passes the line item, the selection callback and the amount up with three false flags.
 * onViewCreated then retitles the sheet, hides the location points, separator and vehicle number,
 * and relabels the total.
 */
package com.cydaren.app.ui.fragments.party;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.TripLineItem;
import com.cydaren.app.interfaces.LineItemSelectInterface;

import in.cydaren.app.R;

public class OpeningBalanceAmountBottomSheet extends FragmentChoosePayment {

    public OpeningBalanceAmountBottomSheet() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after the parent has set up its views, so the changes here override the parent's
        // text and visibility.
        super.onViewCreated(view, savedInstanceState);
        titleTv.setText(R.string.opening_balance_amount_attribution_title);
        layoutLocationPoints.setVisibility(View.GONE);
        ivSeperator.setVisibility(View.GONE);
        vehicleNumberTv.setVisibility(View.GONE);
        totalPriceTv.setText(R.string.total_balance);
    }

    public OpeningBalanceAmountBottomSheet(TripLineItem tripLineItem,
                                           LineItemSelectInterface lineItemSelectInterface,
                                           float amount) {
        super(tripLineItem, lineItemSelectInterface, amount, false, false, false);
    }
}
