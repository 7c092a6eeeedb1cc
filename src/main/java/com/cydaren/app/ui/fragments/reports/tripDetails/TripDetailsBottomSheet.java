/*
 * Bottom sheet showing one trip's route, start date, vehicle number and money breakup.
 * onCreateView builds a Controller from the arguments, which starts the fetch. onViewCreated then
 * observes loading to toggle the progress view and tripDetails to fill the views. Whether the
 * party or supplier breakup is shown depends on whether the result's customerTransactions is null,
 * not on the IS_PARTY_TRIP argument.
 */
package com.cydaren.app.ui.fragments.reports.tripDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.reports.tripDetails.models.CustomerTransactions;
import com.cydaren.app.ui.fragments.reports.tripDetails.models.SupplierTransactions;
import com.cydaren.app.ui.fragments.reports.tripDetails.models.TripDetails;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetTripDetailsBinding;

public class TripDetailsBottomSheet extends BottomSheetDialogFragment {
    /**
     * Argument keys; callers must set both, since onCreateView reads them from getArguments()
     * without a null check.
     */
    public static final String TRIP_ID_ARG = "tripArg";
    public static final String IS_PARTY_TRIP = "isPartyTripArg";

    private Controller mController;
    private BottomSheetTripDetailsBinding mBinding;

    public TripDetailsBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new Controller, and therefore a new request, is created every time the view is
        // recreated. The application context is passed because Controller casts it to
        // FullTruckload.
        mController = new Controller(getActivity().getApplicationContext(), getArguments().getBoolean(IS_PARTY_TRIP), getArguments().getString(TRIP_ID_ARG));
        mBinding = BottomSheetTripDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.btnClose.setOnClickListener(v -> dismiss());
        mBinding.closeButton.setOnClickListener(v -> dismiss());

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // mBinding is not touched after that.
        mController.getLoading().observe(getViewLifecycleOwner(),
                b -> ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), b));

        mController.getTripDetails().observe(getViewLifecycleOwner(),
                tripDetails -> {
                    // Skips a null value; with the shown Controller, tripDetails is only ever set
                    // to a non-null payload.
                    if (tripDetails == null) return;

                    setTripDetails(tripDetails);

                    // A null customerTransactions selects the supplier layout, and any non-null
                    // value selects the party layout.
                    if (tripDetails.getCustomerTransactions() == null) {
                        setSupplierBreakup(tripDetails);
                    } else {
                        setPartyBreakup(tripDetails);
                    }

                });

    }

    private void setTripDetails(TripDetails tripDetails) {

        mBinding.tvOrigin.setText(tripDetails.getStartLocation());
        mBinding.tvDestination.setText(tripDetails.getDestinationLocation());

        // The start date is treated as seconds and multiplied by 1000L in long arithmetic to get
        // milliseconds; for example 86400 becomes 86400000 before formatting as "dd MMM yyyy".
        String date = Utils.getStdFormattedDate(tripDetails.getTripStartDate() * 1000L, "dd MMM yyyy");
        mBinding.tvDate.setText(date);

        Utils.setVehicleNumber(tripDetails.getVehicleNumber(), mBinding.tvVehicleNumber);

    }

    /**
     * A null amount hides both the label and the value. Otherwise only the value is written as a
     * formatted price, and visibility is left unchanged, so this method never makes a hidden row
     * visible again.
     */
    private void setCharge(Long value, TextView tvLabel, TextView tvValue) {
        if (value == null) {
            tvLabel.setVisibility(View.GONE);
            tvValue.setVisibility(View.GONE);
        } else {
            Utils.setPrice(tvValue, value.toString(), requireContext());
        }
    }

    /**
     * Shows the party group and hides the supplier group before the rows are filled;
     * setSupplierBreakup does the opposite.
     */
    private void setPartyBreakup(TripDetails tripDetails) {
        mBinding.groupPartyExpenses.setVisibility(View.VISIBLE);
        mBinding.groupSupplierExpenses.setVisibility(View.GONE);

        CustomerTransactions transactions = tripDetails.getCustomerTransactions();

        setCharge(transactions.getFreight(), mBinding.tvFreightAmountLabel, mBinding.tvFreightAmount);
        setCharge(transactions.getCharge(), mBinding.tvChargesLabel, mBinding.tvCharges);
        setCharge(transactions.getDeduction(), mBinding.tvDeductionsLabel, mBinding.tvDeductions);
        setCharge(transactions.getAdvance(), mBinding.tvAdvanceLabel, mBinding.tvAdvance);
        setCharge(transactions.getPayment(), mBinding.tvPaymentLabel, mBinding.tvPayment);

        // The balance is written directly rather than through setCharge, so it is always displayed
        // and has no hide-on-null path.
        Utils.setPrice(mBinding.tvBalance, transactions.getBalance().toString(), requireContext());

    }

    private void setSupplierBreakup(TripDetails tripDetails) {
        mBinding.groupPartyExpenses.setVisibility(View.GONE);
        mBinding.groupSupplierExpenses.setVisibility(View.VISIBLE);

        SupplierTransactions transactions = tripDetails.getSupplierTransactions();

        setCharge(transactions.getSupplierCharge(), mBinding.tvSupplierChargesLabel, mBinding.tvSupplierCharges);
        setCharge(transactions.getTruckHireCost(), mBinding.tvTruckHireCostLabel, mBinding.tvTruckHireCost);
        setCharge(transactions.getSupplierDeduction(), mBinding.tvSupplierDeductionsLabel, mBinding.tvSupplierDeductions);
        setCharge(transactions.getSupplierPayment(), mBinding.tvSupplierPaymentLabel, mBinding.tvSupplierPayment);

        // Both breakups write their balance to the same tvBalance view.
        Utils.setPrice(mBinding.tvBalance, transactions.getSupplierBalance().toString(), requireContext());
    }
}
