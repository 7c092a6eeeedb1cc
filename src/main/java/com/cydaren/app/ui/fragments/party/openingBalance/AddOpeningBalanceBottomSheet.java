/*
 * Shows a bottom sheet for entering a party's opening balance amount and date, and posts it to the
 * server. onAttach picks up the host activity and API service. onViewCreated seeds the date from
 * the customer's default opening balance date and wires the listeners, while the loading LiveData
 * drives the progress bar and the Save button. Save is enabled only when the amount is positive,
 * the date is valid and no request is running. A 200 or 202 status dismisses the sheet and
 * refreshes the host.
 */
package com.cydaren.app.ui.fragments.party.openingBalance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.OpeningBalanceRequest;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.APIService;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.FragmentDateSelection;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetAddOpeningBalanceBinding;

import java.util.Calendar;

public class AddOpeningBalanceBottomSheet extends BaseBottomSheetDialogFragment {

    /**
     * These fields are protected so EditOpeningBalanceSheet can reuse the same layout, host,
     * service, date and loading state.
     */
    protected BottomSheetAddOpeningBalanceBinding binding;
    protected ActivityPartyDetailsPage parentActivity;
    protected APIService apiService;
    /**
     * True from the moment a request is sent until its callback runs, and the observers disable
     * Save while it is true.
     */
    protected final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Holds the chosen opening balance date at the start of its day; it is sent to the server in
     * epoch seconds.
     */
    protected Calendar calendar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Host and service are set only when the sheet sits in ActivityPartyDetailsPage, and later
        // steps dereference both.
        if (context instanceof ActivityPartyDetailsPage) {
            parentActivity = (ActivityPartyDetailsPage) context;
            apiService = ((FullTruckload) context.getApplicationContext()).getAPIService();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BottomSheetAddOpeningBalanceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts at the customer's default opening balance date, which is also the latest date
        // isDateValid accepts.
        calendar = DateUtils.fromEpoch(parentActivity.customer.getDefaultOpeningBalanceDate());
        Utils.setCalenderToStart(calendar);

        binding.closeButton.setOnClickListener(v -> dismiss());

        binding.etAmount.setIsPrice();
        // Starting at zero keeps Save disabled until a positive amount is typed.
        binding.etAmount.setText("0");
        binding.etAmount.setOnTextChangeInterface(text -> {
            binding.btnSave.setEnabled(Utils.convertStingToLong(binding.etAmount.getText()) > 0 && isDateValid());
        });

        loading.observe(getViewLifecycleOwner(), isLoading -> {
            ViewUtils.setVisibility(binding.progressBar3, isLoading);
            if (isLoading) {
                binding.btnSave.setEnabled(false);
            } else {
                binding.btnSave.setEnabled(Utils.convertStingToInt(binding.etAmount.getText()) > 0 && isDateValid());
            }
        });

        binding.etDate.setText(Utils.getStdFormattedDate(calendar.getTimeInMillis(), "dd MMM yyyy"));

        binding.etDate.setOnClickListener(v -> {
            FragmentDateSelection fragmentDateSelection = new FragmentDateSelection(
                    getString(R.string.date), selectedDate -> {
                this.calendar.setTimeInMillis(Utils.setCalenderToStart(selectedDate));

                binding.etDate.setText(DateUtils.getFormattedDate(this.calendar, "dd MMM yyyy"));

                // Picking a date also updates Save, as do amount changes and loading changes.
                boolean isDateValid = isDateValid();
                // The loading check stops a date picked during a running request from re-enabling
                // Save.
                binding.btnSave.setEnabled(!Boolean.TRUE.equals(loading.getValue())
                        && Utils.convertStingToLong(binding.etAmount.getText()) > 0 && isDateValid);
                if (isDateValid) {
                    binding.etDate.setErrorEnabled(false);
                    binding.etDate.setError(null);
                } else {
                    binding.etDate.setErrorEnabled(true);
                    binding.etDate.setError(getString(R.string.opening_balance_date_error));
                }
            }, this.calendar, Calendar.getInstance(), null, false);

            fragmentDateSelection.show(getChildFragmentManager(), fragmentDateSelection.getTag());
        });

        binding.btnSave.setOnClickListener(v -> {
            addOpeningBalance();
        });
    }

    /**
     * Returns true when the chosen day is on or before the customer's default opening balance
     * date. As a side effect it shows or clears the date field's error, so each Save check also
     * refreshes that error.
     */
    protected boolean isDateValid() {
        boolean isDateValid = DateUtils.fromEpoch(parentActivity.customer.getDefaultOpeningBalanceDate()).compareTo(calendar) >= 0;
        if (isDateValid) {
            binding.etDate.setErrorEnabled(false);
            binding.etDate.setError(null);
        } else {
            binding.etDate.setErrorEnabled(true);
            binding.etDate.setError(getString(R.string.opening_balance_date_error));
        }
        return isDateValid;
    }

    private void addOpeningBalance() {
        // Set before building the request so Save is disabled at once and a second tap cannot send
        // a duplicate.
        loading.setValue(true);
        OpeningBalanceRequest request = new OpeningBalanceRequest();
        request.setCustomerId(parentActivity.getCustomerId());
        // The request carries epoch seconds, so a calendar value of 1,700,000,000,000 ms is sent
        // as 1,700,000,000.
        request.setExpenseDate(calendar.getTimeInMillis()/1000);
        request.setAmount(Utils.convertStingToLong(binding.etAmount.getText()));

        apiService.addOpeningBalance(request).enqueue(new RetroCustumCallBack<GeneralResponse>(
                getContext(), false, false,
                "", "") {
            @Override
            protected void onSuccessStatus200(GeneralResponse data) {
                loading.setValue(false);
                // Both 200 and 202 count as success; any other status code leaves the sheet open
                // and shows the server's message.
                if (data.getStatus().getCode() == 200 || data.getStatus().getCode() == 202) {
                    AddOpeningBalanceBottomSheet.this.dismiss();
                    parentActivity.refresh();
                } else {
                    BaseUtitlity.showToast(AddOpeningBalanceBottomSheet.this.getContext(), data.getStatus().getMessage());
                }
            }

            @Override
            protected void onSuccessStatus200Null() {
                // Only clears loading, so the sheet stays open and the loading observer
                // re-evaluates Save.
                loading.setValue(false);
            }
        });
    }
}
