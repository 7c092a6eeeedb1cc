/*
 * Bottom sheet that tells the user SIM tracking needs a Pro plan. onCreate sets the custom sheet
 * style before the dialog is built, onCreateView inflates the binding, and onViewCreated sets the
 * texts and listeners. Close just dismisses. The main button records an event with the trip, opens
 * ActivityPro and then dismisses the sheet.
 */
package com.cydaren.app.ui.fragments.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.ui.activities.ActivityPro;
import com.cydaren.app.utility.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentSimTrackingProBinding;

/**
 * Shown on the trip page when the user taps the SIM tracking action that the free plan does not
 * include; the button opens the Pro plans.
 */
public class FragmentSimTrackingPro extends BottomSheetDialogFragment {

    /**
     * Holds the inflated views from onCreateView onward; it is null before then.
     */
    FragmentSimTrackingProBinding binding;
    Trip trip;

    /**
     * Built through this constructor, the sheet has a null trip and logs its event without one.
     */
    public FragmentSimTrackingPro() {
    }

    public FragmentSimTrackingPro(Trip trip) {
        this.trip = trip;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called before the dialog is created so that the bottom sheet theme is used.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, since the dialog attaches the root view it receives.
        binding = FragmentSimTrackingProBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleTv.setText("SIM tracking");
        binding.messageTv.setText("Track this truck on the map with a Pro plan.");
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.btnSave.setOnClickListener(v -> {
            // The click is logged first, then ActivityPro starts and the sheet closes.
            Utils.trackEvent(getContext(), "SIM tracking Pro Clicked", null, trip, null, null);
            startActivity(new Intent(getContext(), ActivityPro.class));
            dismiss();
        });
    }
}
