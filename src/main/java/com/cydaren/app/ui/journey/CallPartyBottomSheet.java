/*
 * Lists, through ContactPartyAdapter, only the journey's customers whose customer number
 * StringUtils.isValidString accepts; both the close button and the exit button dismiss the sheet.
 */
package com.cydaren.app.ui.journey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.journey.models.response.CustomerDTO;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.rcv.loads.ContactPartyAdapter;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.databinding.BottomSheetCallPartySelectionJourneyDetailsBinding;

import java.util.ArrayList;

/**
 * Bottom sheet listing the journey's customers that can be called. setJourney must be called
 * before the view is created. A sheet put back by Android after a recreate (the phone turned) has
 * no journey, and closes; the trip page's Call party opens it again.
 */
public class CallPartyBottomSheet extends BaseBottomSheetDialogFragment {

    private BottomSheetCallPartySelectionJourneyDetailsBinding mBinding;

    /**
     * Built in onViewCreated from the filtered list, and also given this sheet.
     */
    private ContactPartyAdapter mAdapter;

    private Journey journey;

    public CallPartyBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The journey is held only in a field set by setJourney and is not written to the saved
        // bundle, so a null here means setJourney was not called on this instance.
        if (journey == null) {
            dismiss();
        }
    }

    /**
     * Keeps customers in their original order and skips those whose number fails the check; with
     * none callable the list is empty and the sheet shows no rows.
     */
    private ArrayList<CustomerDTO> getCallableCustomerList() {
        ArrayList<CustomerDTO> customerList = new ArrayList<>();
        for (CustomerDTO customer : this.journey.getCustomers()) {
            if (StringUtils.isValidString(customer.getCustomerNumber())) {
                customerList.add(customer);
            }
        }
        return customerList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetCallPartySelectionJourneyDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.btnExit.setOnClickListener(v -> dismiss());
        mBinding.closeButton.setOnClickListener(v -> dismiss());

        mAdapter = new ContactPartyAdapter(getCallableCustomerList(), this);
        mBinding.rvParties.setAdapter(mAdapter);
        mBinding.rvParties.setHasFixedSize(true);
    }

    /**
     * Must be called after construction and before the sheet is shown; the reference is stored as
     * given, not copied.
     */
    public void setJourney(Journey journey) {
        this.journey = journey;
    }

}
