/*
 * Lists TripDTO rows with TripVH and routes a tap on any row back to a JourneyVH.TripSelector.
 * Each row gets this::selectTrip as its JourneySelect, so every tap reports the single Journey
 * given at construction, not the tapped trip.
 */
package com.cydaren.app.ui.journey.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.journey.models.response.Journey;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;

import java.util.List;

public class TripAdapter extends RecyclerView.Adapter<TripVH> {
    private final List<TripDTO> tripList;
    private final JourneyVH.TripSelector mListener;
    private final Journey journey;


    public TripAdapter(List<TripDTO> tripList, JourneyVH.TripSelector journeySelect, Journey journey){
        this.tripList = tripList;
        this.mListener = journeySelect;
        this.journey = journey;
    }
    @Override
    public int getItemCount() {
        // tripList must be non-null, because size() is called here with no null check.
        return this.tripList.size();
    }


    public void selectTrip(){
        mListener.onSelect(this.journey);
    }
    @Override
    public void onBindViewHolder(@NonNull TripVH holder, int position) {
        holder.bind(tripList.get(position));
    }

    @NonNull
    @Override
    public TripVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TripVH.inflate(parent, this::selectTrip);
    }

    /**
     * Row-tap callback with no arguments, so a row cannot say which trip was tapped.
     */
    public interface JourneySelect {
        void selectTrip();
    }
}
