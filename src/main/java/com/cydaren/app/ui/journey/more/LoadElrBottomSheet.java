/*
 * Shows the trip's loads as a list for picking a bilty. The trip page hands over the list through
 * setLoadList before showing the sheet, onViewCreated builds a TripElrAdapter on it and passes in
 * this sheet, and a pick comes back through viewLR, which closes the sheet and has the page open
 * the online bilty for that load.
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
import com.cydaren.app.ui.journey.JourneyDetailsActivity;
import com.cydaren.app.ui.journey.models.Load;
import com.cydaren.app.ui.journey.models.TripELRItem;
import com.cydaren.app.ui.journey.models.response.ElrDTO;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.ui.journey.rcv.more.TripElrAdapter;

import in.cydaren.app.R;
import in.cydaren.app.databinding.BottomSheetLoadSelectPodJourneyDetailsBinding;

import java.util.ArrayList;

public class LoadElrBottomSheet extends BaseBottomSheetDialogFragment {

    /**
     * Set only when the host is the trip page; viewLR calls through it.
     */
    private JourneyDetailsActivity parentActivity;


    private BottomSheetLoadSelectPodJourneyDetailsBinding mBinding;
    private TripElrAdapter mAdapter;
    private ArrayList<TripELRItem> mLoadList;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its load list
     * was the trip page's, so the sheet closes; the page's online bilty opens it again.
     */
    public LoadElrBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mLoadList == null) {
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
        mBinding = BottomSheetLoadSelectPodJourneyDetailsBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvTitle.setText(R.string.load_bilty_selection_title);
        mBinding.closeButton.setOnClickListener(view1 -> dismiss());
        // The adapter gets this sheet so its rows can call viewLR; it reads mLoadList as it stands
        // when the view is built.
        mAdapter = new TripElrAdapter(mLoadList, this);
        mBinding.rvLoads.setAdapter(mAdapter);
    }

    /**
     * Must be called before the view is created: unlike the POD sheet, a later call does not reach
     * an adapter already built.
     */
    public void setLoadList(ArrayList<TripELRItem> list) {
        this.mLoadList = list;
    }


    public void viewLR(TripDTO load, ElrDTO item) {
        // Closes first, then turns the trip data into a Load for the page's onlineBilty, along
        // with the chosen bilty entry.
        dismiss();
        parentActivity.onlineBilty(Load.fromTripDTO(load), item);

    }
}
