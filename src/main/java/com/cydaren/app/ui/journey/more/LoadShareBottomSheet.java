/*
 * The trip page passes in the journey and the party or vendor side, then shows the sheet.
 * onViewCreated filters the journey's trips to those with a share on that side and feeds them to a
 * ShareLoadAdapter. Picking a load closes the sheet and hands that side's share content to the
 * page's shareLoad.
 */
package com.cydaren.app.ui.journey.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydaren.app.ui.base.BaseBottomSheetDialogFragment;
import com.cydaren.app.ui.base.CompletionCallback;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.ui.journey.rcv.loads.ShareLoadAdapter;
import com.cydaren.app.utility.CollectionUtils;

import in.cydaren.app.databinding.BottomSheetLoadShareBinding;

/**
 * Bottom sheet listing only the loads that have share content, for party or vendor as set by
 * setPartyShare. A sheet put back by Android after a recreate (the phone turned) has no journey,
 * and closes; the trip page's share opens it again.
 */
public class LoadShareBottomSheet extends BaseBottomSheetDialogFragment {

    private JourneyDetailsActivity parentActivity;


    private BottomSheetLoadShareBinding mBinding;
    private ShareLoadAdapter mAdapter;
    private Journey journey;
    /**
     * Defaults to party; setPartyShare must run before the view is created, because the filter
     * reads it there.
     */
    private boolean isPartyShare = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (journey == null) {
            dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof JourneyDetailsActivity) {
            this.parentActivity = (JourneyDetailsActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = BottomSheetLoadShareBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Party is the default filter and vendor replaces it: with three trips of which two carry
        // a party share, the party sheet lists two, while the vendor sheet lists only the trips
        // with a vendor share.
        CollectionUtils.Predicate<TripDTO> mPredicate = item -> item.getPartyTripShare() != null;
        if (!isPartyShare) {
            mPredicate = item -> item.getVendorTripShare() != null;

        }

        mAdapter = new ShareLoadAdapter(CollectionUtils.filter(journey.getTrips(), mPredicate), isPartyShare, (CompletionCallback.status status, TripDTO item) -> {
            dismiss();
            // Uses the same flag as the filter; the list holds only trips whose share on that side
            // is non-null.
            if (isPartyShare)
                parentActivity.shareLoad(item.getPartyTripShare().getShare_content());
            else
                parentActivity.shareLoad(item.getVendorTripShare().getShare_content());

        });
        mBinding.closeButton.setOnClickListener(view1 -> dismiss());
        // Both the close icon and button2 only close the sheet.
        mBinding.button2.setOnClickListener(view1 -> dismiss());

        mBinding.rvLoads.setAdapter(mAdapter);
    }


    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    public void setPartyShare(boolean partyShare) {
        isPartyShare = partyShare;
    }
}
