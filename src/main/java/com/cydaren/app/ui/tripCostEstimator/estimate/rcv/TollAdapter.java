/*
 * Shows a list of tolls, one row per TollDTO with its name and cost. The list is given once in the
 * constructor and is never replaced, and the rows are created through the holder's static inflate
 * method.
 */
package com.cydaren.app.ui.tripCostEstimator.estimate.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.tripCostEstimator.models.TollDTO;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemTollTripCostBinding;

import java.util.List;

public class TollAdapter extends RecyclerView.Adapter<TollAdapter.TollFeeVH> {

    /**
     * The list must not be null, since getItemCount calls size on it directly.
     */
    private final List<TollDTO> mData;

    public TollAdapter(List<TollDTO> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TollFeeVH holder, int position) {
        holder.bind(mData.get(position));
    }

    @NonNull
    @Override
    public TollFeeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder's constructor is private, so every holder is created through inflate.
        return TollFeeVH.inflate(parent);
    }

    public static class TollFeeVH extends RecyclerView.ViewHolder {

        private final ItemTollTripCostBinding mBinding;

        private TollFeeVH(ItemTollTripCostBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        /**
         * attachToParent is false because RecyclerView adds the row view to the parent itself.
         */
        public static TollFeeVH inflate(ViewGroup parent) {
            return new TollFeeVH(ItemTollTripCostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(TollDTO toll) {
            mBinding.tvName.setText(toll.getName());
            // The cost is turned into text with String.valueOf and then passed to the shared price
            // formatter.
            Utils.setPrice(mBinding.tvCost, String.valueOf(toll.getCost()), getContext());
        }
    }
}
