/*
 * Shows the trip page's More tab. The Challan row asks the page for the POD selection sheet and
 * the online bilty row asks for the bilty sheet, while the bilty row's visibility follows the page
 * controller's journey LiveData.
 */
package com.cydaren.app.ui.journey.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.response.Journey;

import in.cydaren.app.databinding.FragmentMoreTripDetailsBinding;

public class MoreFragment extends BaseFragment {

    private Journey journey;
    private FragmentMoreTripDetailsBinding mBinding;
    private JourneyDetailsActivity parentActivity;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Takes the host activity as the trip page with a plain cast, so the fragment must be
        // hosted by that activity.
        parentActivity = (JourneyDetailsActivity) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMoreTripDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    protected void initViewHere(View v) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.layoutChallan.setOnClickListener(v -> {
            parentActivity.loadPodSelectionBottomSheet();
        });

        mBinding.layoutOnlineBilty.setOnClickListener(v -> {
            parentActivity.loadElrBottomSheet();
        });


        // Observed with the view's lifecycle, so updates stop once the view is destroyed, and each
        // new journey re-runs setViews.
        parentActivity.getController().getJourneyDetails().observe(getViewLifecycleOwner(), trip -> {
            journey = trip;
            setViews();
        });
    }

    @Override
    protected int getLayoutid() {
        return 0;
    }

    public void setViews() {

        // Hidden first on every update, so a journey that loses its unlocked bilty hides the row
        // again; it shows only when iconInfo and its bility are present and unlocked.
        mBinding.layoutOnlineBilty.setVisibility(View.GONE);
        if (journey.getIconInfo() != null) {
            if (journey.getIconInfo().getBility() != null && journey.getIconInfo().getBility().isUnlock()) {
                mBinding.layoutOnlineBilty.setVisibility(View.VISIBLE);

            }
        }


    }
}
