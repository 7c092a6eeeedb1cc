/*
 * Displays a single challan from its arguments: accused name, amount, date, number, offence, state
 * and status, plus a line that opens the vehicle's full document screen. The caller must supply
 * the three arguments under the public keys. They are read in onViewCreated before any view is
 * filled.
 */
package com.cydaren.app.ui.fragments.truckDocuments.bottomSheet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cydaren.app.ui.activities.vehicle.ActivityVehicleDocuments;
import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.fragments.truckDocuments.models.Challan;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetChallanBinding;

public class ChallanBottomSheet extends BaseBottomSheetDialogFragment {

    /**
     * Argument keys shared with callers such as VehicleDocumentsFragment.showChallanDetails.
     */
    public static final String VEHICLE_ARG = "vehicleArg";
    public static final String VEHICLE_ID_ARG = "vehicleIdArg";
    public static final String CHALLAN_ARG = "challanArg";
    private BottomSheetChallanBinding mBinding;
    private Challan challan;
    private String vehicleNumber;
    private Long vehicleId;

    /**
     * A status of "pending", in any letter case, is drawn in the highlight color; any other value,
     * null included, uses dark blue grey. The null check keeps equalsIgnoreCase from being called
     * on null.
     */
    private void setChallanStatus() {
        mBinding.tvChallanStatus.setText(challan.getChallanStatus());
        if (challan.getChallanStatus()!=null && challan.getChallanStatus().equalsIgnoreCase("pending")) {

            mBinding.tvChallanStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_e86825));

        } else {
            mBinding.tvChallanStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey));
        }

    }

    /**
     * Builds the "view all" text, a space, then the formatted truck number, with the color span
     * covering only the number part.
     */
    private void setTruckNumberString(String vehicleNumber) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.view_all_truck_docs)).append(' ');
        String spannable = Utils.getTruckString(vehicleNumber);
        SpannableString spannableString2 = new SpannableString(spannable);
        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dark_blue_grey)), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString2);
        mBinding.tvViewAllDocuments.setText(builder);
        mBinding.tvViewAllDocuments.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), ActivityVehicleDocuments.class);
            // The documents screen receives the vehicle id under "truckId".
            intent.putExtra("truckId", vehicleId);
            startActivity(intent);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetChallanBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // scrollAllView is called each time the sheet starts, including after returning from the
        // documents activity.
        scrollAllView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are required: without them challan stays null and the lines below throw.
        // getLong falls back to 0 when the id key is absent.
        if (getArguments() != null) {
            challan = (Challan) getArguments().getSerializable(CHALLAN_ARG);
            vehicleNumber = getArguments().getString(VEHICLE_ARG);
            vehicleId = getArguments().getLong(VEHICLE_ID_ARG);
        }
        mBinding.btnExit.setOnClickListener(v -> dismiss());
        mBinding.closeButton.setOnClickListener(v -> dismiss());
        mBinding.tvAccusedName.setText(challan.getAccusedName());
        Utils.setPrice(mBinding.tvAmount, challan.getAmount(), requireContext());
        mBinding.tvChallanDate.setText(challan.getChallanDate());
        mBinding.tvChallanNumber.setText(challan.getChallanNumber());
        mBinding.tvOffenceDetails.setText(challan.getOffenseDetails());
        mBinding.tvState.setText(challan.getState());
        setTruckNumberString(vehicleNumber);
        setChallanStatus();
    }
}
