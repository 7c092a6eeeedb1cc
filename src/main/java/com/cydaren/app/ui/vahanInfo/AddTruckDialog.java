/*
 * Shows a confirmation dialog that offers to add a truck whose number arrives in the fragment
 * arguments under TRUCK_NUMBER, with that number styled inside the description text. The dialog
 * cannot be dismissed by back press or an outside touch; its close and negative buttons only
 * dismiss it, while the positive button asks the hosting VahanInfoActivity's controller to create
 * the truck and then dismisses. The created truck is reported later through the controller's
 * LiveData, not by this dialog.
 */
package com.cydaren.app.ui.vahanInfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogAddTruckVahanInfoBinding;

public class AddTruckDialog extends DialogFragment {

    /**
     * Callers must put the number under this key before showing the dialog, because both
     * onViewCreated and the positive button read it from getArguments() with no null check.
     */
    public static final String TRUCK_NUMBER = "truckNumber";

    private DialogAddTruckVahanInfoBinding mBinding;
    /**
     * Stays null when the host is not a VahanInfoActivity; the positive button reaches the
     * controller through it.
     */
    private VahanInfoActivity parentActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof VahanInfoActivity) {
            parentActivity = (VahanInfoActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogAddTruckVahanInfoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leaves the three buttons as the only ways to close the dialog.
        getDialog().setCancelable(false);
        // A transparent window lets the rounded white background set on the root next show its
        // corners instead of a square frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ViewUtils.setRoundedBg(Color.WHITE, 8, mBinding.getRoot());

        String truckNumber = getArguments().getString(TRUCK_NUMBER);
        SpannableString ss = new SpannableString(getString(R.string.dialog_add_truck_description_vahan_info, truckNumber));
        // The formatted text is built again here to find where the number starts. For "MH12AB1234"
        // at index 10, the first span covers 10 to 16 and the second covers 16 to 20.
        int index = getString(R.string.dialog_add_truck_description_vahan_info, truckNumber).indexOf(truckNumber);
        // The first style covers all but the last four characters and the second covers the last
        // four. A number shorter than four characters gives a start before index.
        ss.setSpan(new TextAppearanceSpan(getContext(), R.style.TextAppearance_AddTruck_TruckNumber), index, index + truckNumber.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(getContext(), R.style.TextAppearance_AddTruck_TruckNumberEnding), index + truckNumber.length() - 4, index + truckNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.textView6.setText(ss);

        mBinding.btnNegative.setOnClickListener(v -> dismiss());

        mBinding.imageButton.setOnClickListener(v -> dismiss());

        mBinding.btnPositive.setOnClickListener(v -> {
            // Creation runs asynchronously, so the dialog dismisses right away without waiting for
            // the result.
            parentActivity.mController.createTruck(getArguments().getString(TRUCK_NUMBER));
            dismiss();
        });
    }
}
