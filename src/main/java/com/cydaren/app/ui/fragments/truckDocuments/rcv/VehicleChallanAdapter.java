/*
 * Shows one row per vehicle with its number, a blacklisted label and a nested list of that
 * vehicle's challans. Each bind builds a new ChallanAdapter from the row's challans, vehicle
 * number and vehicle id, and hands it the same listener the outer adapter was given, so any action
 * on a challan reaches the caller that built this adapter.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemVehicleChallanBinding;

import java.util.List;

public class VehicleChallanAdapter extends RecyclerView.Adapter<VehicleChallanAdapter.VehicleChallanVH> {

    /**
     * Kept by reference, not copied, so rows follow the caller's list, but changes to it need a
     * notify call from outside.
     */
    private List<VehicleChallanItem> mFeedList;
    private ChallanAdapter.ChallanListener challanDetails;

    public VehicleChallanAdapter(List<VehicleChallanItem> feedList, ChallanAdapter.ChallanListener challanDetails) {
        mFeedList = feedList;
        this.challanDetails = challanDetails;
    }

    @Override
    public int getItemCount() {
        // feedList must not be null, since size() is called on it directly.
        return mFeedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleChallanVH holder, int position) {
        holder.bind(mFeedList.get(position), challanDetails);
    }

    @NonNull
    @Override
    public VehicleChallanVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return new VehicleChallanVH(ItemVehicleChallanBinding.inflate(
               LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class VehicleChallanVH extends RecyclerView.ViewHolder {
        private final ItemVehicleChallanBinding mBinding;
        /**
         * Only the latest inner adapter is kept.
         */
        private ChallanAdapter mAdpater;

        public VehicleChallanVH(@NonNull ItemVehicleChallanBinding itemView) {
            super(itemView.getRoot());
           mBinding = itemView;
        }

        public void bind(VehicleChallanItem item, ChallanAdapter.ChallanListener challanAdapterListener) {
            Utils.setVehicleNumber(item.getVehicleNumber(), mBinding.tvVehicleNumber);
            // A new inner adapter on every bind means a recycled holder never keeps showing the
            // previous vehicle's challans.
            mAdpater = new ChallanAdapter(item.getChallans(), item.getVehicleNumber(),
                    item.getVehicleId(), challanAdapterListener);
            mBinding.rvChallans.setAdapter(mAdpater);
            // Set both ways because holders are reused across rows with different flags.
            mBinding.tvBlacklistedLabel.setVisibility(
                    item.isBlackListed() ? View.VISIBLE : View.GONE
            );
        }
    }
}
