/*
 * Binds a list of PlaceDTO rows to the city-selection RecyclerView, showing the city and state. A
 * row tap calls back into the owning ActivityCitySelection, which returns the place as the result.
 */
package com.cydaren.app.ui.tripCostEstimator.citySelection.rcv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.tripCostEstimator.citySelection.ActivityCitySelection;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

import in.cydaren.app.databinding.DataViewGoogleLocationBinding;

import java.util.List;

public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.PlaceVH> {
    private final ActivityCitySelection parentActivity;
    /**
     * Null until setData runs; getItemCount reports 0 for null.
     */
    private List<PlaceDTO> mPlaces;

    public PlacesAdapter(ActivityCitySelection parentActivity) {
        this.parentActivity = parentActivity;

    }

    @Override
    public int getItemCount() {
        return mPlaces == null ? 0 : mPlaces.size();
    }

    public void setData(List<PlaceDTO> places) {
        // Keeps the caller's list reference rather than a copy, then redraws every row.
        mPlaces = places;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceVH holder, int position) {
        holder.bind(mPlaces.get(position));
    }

    @Override
    public @NonNull
    PlaceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attach set to false so the row gets the parent's layout params
        // while RecyclerView adds it itself.
        return new PlaceVH(DataViewGoogleLocationBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    /**
     * Non-static inner class so each holder can reach parentActivity.
     */
    public class PlaceVH extends RecyclerView.ViewHolder {
        private final DataViewGoogleLocationBinding mBinding;

        public PlaceVH(@NonNull DataViewGoogleLocationBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(PlaceDTO item) {
            // The city is shown in textViewCode and the state in textViewPlace.
            mBinding.textViewCode.setText(item.getCity());
            mBinding.textViewPlace.setText(item.getState());
            // Captures the bound item, so a tap returns the place shown in this row at the time of
            // binding.
            mBinding.detailsView.setOnClickListener(v -> parentActivity.setPlace(item));
        }
    }
}
