/*
 * Shows the customer's current opening balance read-only and offers edit and delete. onAttach
 * captures the host activity, the API service and the opening balance object, and onViewCreated
 * fills in the amount and date and wires the buttons. Edit and delete both dismiss the sheet
 * first. Edit hands control to the host's editOpeningBalance. Delete asks for confirmation, then
 * sends the delete request and refreshes the host when the response code is 200.
 */
package com.cydaren.app.ui.fragments.party.openingBalance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.OpeningBalanceDTO;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetOpeningBalanceDetailsBinding;

public class OpeningBalanceDetailsBottomSheet extends BaseBottomSheetDialogFragment {

    private ActivityPartyDetailsPage parentActivity;
    private APIService mAPIService;
    private BottomSheetOpeningBalanceDetailsBinding mBinding;
    private OpeningBalanceDTO openingBalanceDTO;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // All three fields are left unset when the host is not ActivityPartyDetailsPage.
        if (context instanceof ActivityPartyDetailsPage) {
            parentActivity = (ActivityPartyDetailsPage) context;
            mAPIService = ((FullTruckload) context.getApplicationContext()).getAPIService();
            // Captured once at attach time; setOpeningBalance reads this snapshot, while the
            // delete call reads the customer's balance again.
            openingBalanceDTO = parentActivity.customer.getOpeningBalance();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetOpeningBalanceDetailsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setOpeningBalance();

        mBinding.btnClose.setOnClickListener(v -> {
            dismiss();
        });

        mBinding.editBtn.setOnClickListener(v -> {
            dismiss();
            parentActivity.editOpeningBalance();
        });

        mBinding.deleteBtn.setOnClickListener(v -> {
            dismiss();
            // The dialog and request run after the sheet is dismissed, so the callback gets
            // parentActivity as its context and the toast and refresh go through the host.
            Utils.showCustomDialog(getContext(),
                    null,
                    getString(R.string.delete_opening_balance_message),
                    getString(R.string.cancel),
                    getString(R.string.delete),
                    response -> {
                        // A false response means the user cancelled, and nothing is sent.
                        if (response) {
                            mAPIService.deleteOpeningBalance(parentActivity.customer.getOpeningBalance().getId()).enqueue(new RetroCustumCallBack<GeneralResponse>(
                                    parentActivity, true, false,
                                    "", "") {
                                @Override
                                protected void onSuccessStatus200(GeneralResponse data) {
                                    // Only 200 counts as success here, while the add and edit
                                    // sheets also accept 202.
                                    if (data.getStatus().getCode() == 200) {
                                        parentActivity.refresh();
                                    } else {
                                        BaseUtitlity.showToast(parentActivity, data.getStatus().getMessage());
                                    }
                                }

                                // An empty body does nothing, and the sheet is already gone by
                                // then.
                                @Override
                                protected void onSuccessStatus200Null() {

                                }
                            });
                        }
                    }
            );
        });
    }

    private void setOpeningBalance() {
        Utils.setPrice(mBinding.tvAmount, String.valueOf(openingBalanceDTO.getAmount()), getContext());
        // The stored date string is in epoch seconds, the same value the edit sheet loads into its
        // calendar.
        mBinding.tvDate.setText(DateUtils.getFormattedDate(openingBalanceDTO.getDate()));
    }
}
