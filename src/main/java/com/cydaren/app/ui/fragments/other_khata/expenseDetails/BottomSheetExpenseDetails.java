/*
 * Shows one shop transaction in a bottom sheet hosted by ActivityOtherKhataPayments. The shop and
 * transaction ids go in as arguments through newInstance; onCreateView asks the Controller to
 * fetch the details, and onViewCreated observes its LiveData to fill the expense card and then
 * choose between a trip card and a truck card. A journey id selects the trip card, a vehicle id
 * without a journey selects the truck card, and with neither both are hidden. Tapping a card opens
 * the matching screen through the host and dismisses the sheet, while the delete button hands
 * deletion to the host.
 */
package com.cydaren.app.ui.fragments.other_khata.expenseDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.activities.other_khata.ActivityOtherKhataPayments;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.other_khata.expenseDetails.models.TransactionDetailsDTO;
import com.cydaren.app.ui.fragments.other_khata.expenseDetails.models.TransactionDetailsResponse;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetOtherKhataExpenseDetailsBinding;

public class BottomSheetExpenseDetails extends BaseBottomSheetDialogFragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreateView, which reads them.
     */
    private static final String TRANSACTION_ID_ARG = "transactionIdArg";
    private static final String SHOP_ID_ARG = "shopIdArg";

    /**
     * Set in onCreateView; every view method below assumes it is already inflated.
     */
    private BottomSheetOtherKhataExpenseDetailsBinding mBinding;
    private Controller mController;
    /**
     * Host activity, set in onAttach and used to start screens and to delete the transaction.
     */
    private ActivityOtherKhataPayments parent;

    public BottomSheetExpenseDetails() {

    }

    /**
     * Fills the expense card. The date arrives in seconds and is multiplied by 1000L, a long, so
     * the milliseconds are computed without int overflow, e.g. 90 becomes 90000. Null or empty
     * notes show "--".
     */
    private void setExpenseCard(TransactionDetailsDTO data){
        Utils.setAbsolutePrice(mBinding.tvAmount,data.getAmount().toString(),requireContext());
        mBinding.tvDate.setText(Utils.getDateList(data.getDate() * 1000L));
        mBinding.tvNotes.setText(data.getNotes() != null && !data.getNotes().isEmpty() ? data.getNotes() : "--");
    }

    private void setTripCard(TransactionDetailsDTO data){
        // Without a journey id nothing here runs, and the cards' visibility is left for
        // setTruckCard and the observer to settle.
        if (null == data.getJourneyId()) return;

        mBinding.tripCard.setVisibility(View.VISIBLE);
        mBinding.truckCard.setVisibility(View.GONE);

        mBinding.tvTripDate.setText(Utils.getDateList(data.getTripStartDate() * 1000L));
        mBinding.tvOrigin.setText(data.getStartLocation());
        mBinding.tvDestination.setText(data.getDestinationLocation());
        mBinding.tvPartyName.setText(data.getPartyName());

        setMultiColorTruckNumber(mBinding.tvTripVehicleNumber,data.getVehicleNumber());

        // One load is shown on the card and the rest are counted: a loadCount of 3 shows "+2",
        // while 1 or 0 hides the label.
        if (data.getLoadCount() - 1 > 0) {
            mBinding.tvHiddenLoadCount.setVisibility(View.VISIBLE);
            mBinding.tvHiddenLoadCount.setText(getString(R.string.hidden_loads_template, "+" + (data.getLoadCount() - 1)));
        } else {
            mBinding.tvHiddenLoadCount.setVisibility(View.GONE);
        }

        mBinding.tripCard.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("mode", "single_party_payments_view");
            // The trip id is optional and sent only when present, but the journey id is always
            // sent because the early return guarantees it.
            if(data.getTripId() != null) {
                bundle.putString("loadIdArg",data.getTripId().toString());
            }
            bundle.putString("journeyIdArg",data.getJourneyId().toString());

            Utils.gotoTripDetails(bundle,parent,-1);
            dismiss();
        });

    }

    /**
     * Colours only the last four characters with colorSecondary: for "AB12CD3456" (length 10) the
     * span runs from index 6 to 10, covering "3456". Numbers of four characters or fewer are shown
     * uncoloured.
     */
    private void setMultiColorTruckNumber(TextView textView,String truckNumber){
        SpannableString string = new SpannableString(truckNumber);
        if(truckNumber.length() > 4) {
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.colorSecondary)), truckNumber.length() - 4, truckNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(string);
    }

    private void setTruckCard(TransactionDetailsDTO data){
        // Runs only without a journey, so when both ids exist the trip card wins and this method
        // changes nothing.
        if(data.getJourneyId() == null && data.getVehicleId() != null) {
            mBinding.truckCard.setVisibility(View.VISIBLE);
            mBinding.tripCard.setVisibility(View.GONE);

            setMultiColorTruckNumber(mBinding.tvTruckNumber,data.getVehicleNumber());

            mBinding.truckCard.setOnClickListener(v -> {
                Bundle b = new Bundle();
                b.putBoolean("isTruckDetails", true);
                // putLong unboxes the vehicle id, which the condition above has checked is
                // non-null.
                b.putLong("truckId", data.getVehicleId());
                Intent intent = new Intent(parent,ActivityTruckDetails.class);
                parent.startActivity(intent.putExtras(b));
                dismiss();
            });
        }
    }

    /**
     * The ids travel as arguments rather than constructor parameters so the framework can recreate
     * the fragment with them.
     */
    public static BottomSheetExpenseDetails newInstance(String shopId, String transactionId){
        BottomSheetExpenseDetails bottomSheetExpenseDetails = new BottomSheetExpenseDetails();
        Bundle bundle = new Bundle();
        bundle.putString(TRANSACTION_ID_ARG, transactionId);
        bundle.putString(SHOP_ID_ARG, shopId);
        bottomSheetExpenseDetails.setArguments(bundle);
        return bottomSheetExpenseDetails;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Precondition: the sheet must be attached to ActivityOtherKhataPayments, or this cast
        // throws ClassCastException.
        parent = (ActivityOtherKhataPayments) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mController = new Controller(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fetch starts only when both ids are present; with either missing no request is made
        // and the sheet stays empty. Starting it before inflation works because results arrive
        // through LiveData, which hands its latest value to the observer registered in
        // onViewCreated.
        if (getArguments() != null && getArguments().getString(SHOP_ID_ARG) != null && getArguments().getString(TRANSACTION_ID_ARG) != null)
            mController.getTransactionDetails(getArguments().getString(SHOP_ID_ARG), getArguments().getString(TRANSACTION_ID_ARG));
        mBinding = BottomSheetOtherKhataExpenseDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnClose.setOnClickListener(v -> dismiss());

        mBinding.deleteBtn.setOnClickListener(v -> {
            // Deletion itself is done by the host; the sheet only closes afterwards.
            parent.deleteTransaction();
            dismiss();
        });

        // Tied to the view's lifecycle so updates stop when the view is destroyed; a response
        // without a payload leaves the sheet unchanged.
        mController.transactionDetails.observe(getViewLifecycleOwner(), data -> {
            if (data.getResponse() != null) {
                mBinding.tvTitle.setText(data.getResponse().getDescription());

                // Order matters: setTripCard and setTruckCard each hide the other card, and the
                // check below covers the case neither of them handles.
                setExpenseCard(data.getResponse());
                setTripCard(data.getResponse());
                setTruckCard(data.getResponse());

                // With neither a journey id nor a vehicle id, neither card applies, so both are
                // hidden.
                if(data.getResponse().getJourneyId() == null && data.getResponse().getVehicleId() == null){
                    mBinding.tripCard.setVisibility(View.GONE);
                    mBinding.truckCard.setVisibility(View.GONE);
                }
            }

        });
        // Shows the progress bar while the Controller's request is in flight.
        mController.isLoading.observe(getViewLifecycleOwner(), data -> {
            if (data)
                mBinding.progressBar.setVisibility(View.VISIBLE);
            else
                mBinding.progressBar.setVisibility(View.GONE);
        });
    }
}
