/*
 * Lists trips as rows showing the customer name and "start - destination", and hands the tapped
 * trip to the selection callback with COMPLETE_SUCCESS. The adapter reads straight from the list
 * it was given, so the row count and contents follow that list.
 */
package com.cydaren.app.ui.journey.rcv.loads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.CompletionCallback;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;

import in.cydaren.app.databinding.ItemShareableLoadBinding;

import java.util.ArrayList;
import java.util.Locale;

public class ShareLoadAdapter extends RecyclerView.Adapter<ShareLoadAdapter.ShareLoadVH> {
    /**
     * Held by reference, not copied. Changes made by the caller show up once the adapter is
     * notified.
     */
    private final ArrayList<TripDTO> tripDTOArrayList;
    private final boolean isPartyShare;
    private final CompletionCallback<TripDTO> selection;

    public ShareLoadAdapter(ArrayList<TripDTO> tripDTOArrayList, boolean isPartyShare, CompletionCallback<TripDTO> selection) {
        this.tripDTOArrayList = tripDTOArrayList;
        this.isPartyShare = isPartyShare;
        this.selection = selection;
    }

    @Override
    public int getItemCount() {
        return tripDTOArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareLoadVH holder, int position) {
        holder.bind(tripDTOArrayList.get(position));
    }

    @NonNull
    @Override
    public ShareLoadVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareLoadVH(ItemShareableLoadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * This is an inner, non-static class so that its click lambdas can reach the adapter's
     * selection callback.
     */
    public class ShareLoadVH extends RecyclerView.ViewHolder {
        private final ItemShareableLoadBinding mBinding;

        public ShareLoadVH(ItemShareableLoadBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public void bind(TripDTO tripDTO) {
            mBinding.tvParty.setText(tripDTO.getCustomer().getName());
            // Locale.ROOT keeps the formatting independent of the device locale. A null location
            // prints as "null".
            mBinding.tvEndpoints.setText(String.format(Locale.ROOT, "%s - %s", tripDTO.getStartLocation(), tripDTO.getDestinationLocation()));
            // The listener is set on every bind, so a recycled row reports the trip it currently
            // shows.
            mBinding.getRoot().setOnClickListener(view -> selection.onComplete(CompletionCallback.status.COMPLETE_SUCCESS, tripDTO));
        }
    }
}
