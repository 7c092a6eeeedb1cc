/*
 * Binds one journey row: the truck number drawn through Utils, a hired marker shown only for
 * market journeys, and a nested list of the journey's trips. A tap on the row and a selection made
 * in the nested list both reach onSelect, which reports the whole journey to the listener.
 */
package com.cydaren.app.ui.journey.rcv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.CompletionCallback;
import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.databinding.ItemJourneyBinding;

public class JourneyVH extends RecyclerView.ViewHolder {

    private final ItemJourneyBinding mBinding;
    private TripAdapter mAdapter;
    private CompletionCallback<Journey> mListener;

    private JourneyVH(ItemJourneyBinding binding, CompletionCallback<Journey> listener) {
        super(binding.getRoot());
        mBinding = binding;
        mListener = listener;
    }


    public static JourneyVH inflate(ViewGroup parent, CompletionCallback<Journey> listener) {
        return new JourneyVH(ItemJourneyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }


    public void bind(Journey journey) {

        Utils.setMultiColorTruckNumber(mBinding.tvTruckNumber, journey.getVehicle().getVehicleNumber());
        ViewUtils.setVisibility(mBinding.hiredTv, journey.isMarketJourney());
        // A new TripAdapter is created on every bind, so a recycled row shows the current
        // journey's trips. this::onSelect is handed over so a trip tap selects the journey.
        mAdapter = new TripAdapter(journey.getTrips(), this::onSelect, journey);
        mBinding.rvLoads.setAdapter(mAdapter);
        // Tells the nested list that its own size does not change with its contents.
        mBinding.rvLoads.setHasFixedSize(true);

        mBinding.getRoot().setOnClickListener(v -> onSelect(journey));

    }


    /**
     * Its single method matches onSelect's signature, so this::onSelect fits where a TripSelector
     * is expected.
     */
    public interface TripSelector {
        void onSelect(Journey journey);
    }

    /**
     * Reports COMPLETE_SUCCESS whichever route triggered it, i.e. the row tap or the nested trip
     * list.
     */
    public void onSelect(Journey journey) {
        mListener.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, journey);
    }

}
