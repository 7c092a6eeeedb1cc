/*
 * Reuses the add sheet's layout and state to edit the customer's existing opening balance, sending
 * only the fields that changed. After the base setup runs, it loads the stored amount and date
 * into the form. It then swaps the amount, date and Save handlers for ones that call checkDiff or
 * saveOpeningBalance. Save is enabled only when the date is valid and the amount is non-zero and
 * differs from the stored values or the date has changed. A 200 or 202 status dismisses the sheet
 * and refreshes the host.
 */
package com.cydaren.app.ui.fragments.party.openingBalance;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.OpeningBalanceDTO;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;

import java.util.Calendar;
import java.util.HashMap;

public class EditOpeningBalanceSheet extends AddOpeningBalanceBottomSheet {

    private OpeningBalanceDTO openingBalanceDTO;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The add sheet's setup runs first, so the click listeners set below replace the base ones
        // on the same views.
        super.onViewCreated(view, savedInstanceState);

        openingBalanceDTO = parentActivity.customer.getOpeningBalance();

        binding.tvTitle.setText(R.string.edit_opening_balance);

        setOpeningBalance();

        binding.etAmount.setOnTextChangeInterface(text -> {
            checkDiff();
        });

        binding.etDate.setOnClickListener(v -> {
            FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(
                    getString(R.string.date), selectedDate -> {
                this.calendar.setTimeInMillis(Utils.setCalenderToStart(selectedDate));

                binding.etDate.setText(DateUtils.getFormattedDate(selectedDate, "dd MMM yyyy"));

                checkDiff();
            }, this.calendar, Calendar.getInstance(), null, false);

            fragmentDateSelection.show(getChildFragmentManager(), fragmentDateSelection.getTag());
        });

        binding.btnSave.setOnClickListener(v -> {
            saveOpeningBalance();
        });

        // A second observer on the same loading LiveData; when loading ends it re-runs checkDiff,
        // so Save follows the changed-values rule.
        loading.observe(getViewLifecycleOwner(), isLoading -> {
            ViewUtils.setVisibility(binding.progressBar3, isLoading);
            if (isLoading) {
                binding.btnSave.setEnabled(false);
            } else {
                checkDiff();
            }
        });
    }


    private void setOpeningBalance() {
        binding.etAmount.setText(String.valueOf(openingBalanceDTO.getAmount()));
        binding.etDate.setText(DateUtils.getFormattedDate(openingBalanceDTO.getDate()));
        // The stored date is a string of epoch seconds, so it is scaled to milliseconds for the
        // calendar.
        calendar.setTimeInMillis(Utils.convertStingToLong(openingBalanceDTO.getDate()) * 1000);
    }

    /**
     * Example: with a stored amount of 500, typing 600 gives isDiff true, typing 500 with the same
     * date gives false, and typing 0 gives false whatever the date.
     */
    private void checkDiff() {
        // The amount must be non-zero, and either the amount or the date must have changed.
        boolean isDiff = Utils.convertStingToInt(binding.etAmount.getText()) != 0
                && (Utils.convertStingToInt(binding.etAmount.getText()) != openingBalanceDTO.getAmount()
                || Utils.convertStingToLong(openingBalanceDTO.getDate()) != calendar.getTimeInMillis() / 1000);

        // isDateValid is evaluated first, so the date error is refreshed even when nothing has
        // changed.
        binding.btnSave.setEnabled(isDateValid() && isDiff);
    }

    private void saveOpeningBalance() {
        loading.setValue(true);
        // Only changed fields go into the body, so changing just the amount from 500 to 600 sends
        // {amount=600}.
        HashMap<String, Object> map = new HashMap<>();
        if (Utils.convertStingToInt(binding.etAmount.getText()) != openingBalanceDTO.getAmount()) {
            map.put("amount", Utils.convertStingToInt(binding.etAmount.getText()));
        }
        // Compares in seconds, because the stored date is in seconds and the calendar is in
        // milliseconds.
        if (Utils.convertStingToLong(openingBalanceDTO.getDate()) != calendar.getTimeInMillis() / 1000) {
            map.put("expenseDate", calendar.getTimeInMillis() / 1000);
        }

        apiService.updateOpeningBalance(openingBalanceDTO.getId(), map).enqueue(new RetroCustumCallBack<GeneralResponse>(
                getContext(), false, false,
                "", "") {
            @Override
            protected void onSuccessStatus200(GeneralResponse data) {
                loading.setValue(false);
                if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {
                    EditOpeningBalanceSheet.this.dismiss();
                    parentActivity.refresh();
                } else {
                    BaseUtitlity.showToast(EditOpeningBalanceSheet.this.getContext(), data.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                loading.setValue(false);
            }
        });
    }
}
