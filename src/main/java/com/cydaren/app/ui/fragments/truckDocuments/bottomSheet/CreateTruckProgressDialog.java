/*
 * Non-cancelable progress dialog shown while a truck is being created, titled with the formatted
 * truck number from its arguments and drawn on a rounded white card over a transparent window.
 */
package com.cydaren.app.ui.fragments.truckDocuments.bottomSheet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DialogProgressBinding;

public class CreateTruckProgressDialog extends DialogFragment {

    public static final String TRUCK_NUMBER = "truckNumber";
    private DialogProgressBinding mBinding;

    private void setTitleString() {
        // TRUCK_NUMBER must be in the arguments, since getArguments() is used without a null
        // check.
        String title = getString(R.string.add_truck_loader_title,Utils.getFormatedVehicleNumber(getArguments().getString(TRUCK_NUMBER)));
        int length = title.length();
        int truckNumberLength = 5;
        SpannableString styledTitle = new SpannableString(title);
        // The span runs from length−5 to length−1, so a 20-character title colors indices 15 to 18
        // and leaves the last character plain. A title shorter than five characters gives a
        // negative start and setSpan throws.
        styledTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.colorSecondary)),length-truckNumberLength,length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.titleTv.setText(styledTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogProgressBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window background is made transparent so only the rounded white background applied
        // to the root shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewUtils.setRoundedBg(Color.WHITE,8f,mBinding.getRoot());
        // The dialog cannot be closed by back press or outside taps, only by the host, as
        // VehicleDocumentsFragment does on the next creation result.
        setCancelable(false);
        setTitleString();
    }
}
