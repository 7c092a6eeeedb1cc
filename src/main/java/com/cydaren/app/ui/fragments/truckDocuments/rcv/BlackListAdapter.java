/*
 * Shows a list of blacklisted vehicles in a RecyclerView, one row per vehicle with its number and
 * reason text. setData copies the given list into the adapter and redraws it. Until the first
 * setData call, getItemCount reports zero, so no row is bound before data arrives. Each row's view
 * holder binds the one vehicle at its position in the copied list.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.truckDocuments.models.BlacklistedVehicle;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemBlacklistBinding;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListedVehicleVH>{

    /**
     * Null until setData is first called; getItemCount treats null as an empty list.
     */
    private ArrayList<BlacklistedVehicle> mList;

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void setData(List<BlacklistedVehicle> data) {
        // The argument must not be null, since the ArrayList copy constructor throws on null. The
        // copy means later changes to the caller's list do not reach this adapter until setData
        // runs again.
        mList = new ArrayList<>(data);
        // The new list may be shorter or longer than the one shown, so the whole list is redrawn.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull BlackListedVehicleVH holder, int position) {
        holder.bind(mList.get(position));
    }

    @NonNull
    @Override
    public BlackListedVehicleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlackListedVehicleVH(ItemBlacklistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class BlackListedVehicleVH extends RecyclerView.ViewHolder {
        private ItemBlacklistBinding mBinding;

        public BlackListedVehicleVH(@NonNull ItemBlacklistBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public void bind(BlacklistedVehicle blacklistedVehicle) {
            // The vehicle number is written through a shared utility into the text view rather
            // than with a plain setText.
            Utils.setMultiColorTruckNumber(mBinding.tvVehicleNumber, blacklistedVehicle.getVehicleNumber());
            mBinding.tvReason.setText(blacklistedVehicle.getBlacklistText());
        }
    }
}
