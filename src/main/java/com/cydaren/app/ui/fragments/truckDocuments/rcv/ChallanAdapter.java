/*
 * Lists the challans of one vehicle, each row showing the offense details and a pending tag. The
 * adapter is built with the list, the vehicle number and id, and a listener. All four fields are
 * final, so they stay fixed for the adapter's life. Tapping a row sends the vehicle number, id and
 * that challan to the listener, so the caller can open its details. A null list is shown as empty.
 */
package com.cydaren.app.ui.fragments.truckDocuments.rcv;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.fragments.truckDocuments.models.Challan;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemChallanBinding;

import java.util.List;

public class ChallanAdapter extends RecyclerView.Adapter<ChallanAdapter.ChallanVehicleViewHolder> {

    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder never reads from it.
     */
    @Nullable
    private final List<Challan> mFeedList;
    @NonNull
    private final String vehicleNumber;
    @NonNull
    private final Long vehicleId;
    @NonNull
    private final ChallanListener challanDetails;

    /**
     * Receives a row tap with the vehicle's number and id paired with the tapped challan.
     */
    public interface ChallanListener{
        void showChallanDetails(String vehicleNumber, Long vehicleId,Challan challanData);
    }

    public ChallanAdapter(@Nullable List<Challan> feedList,
                          @NonNull String vehicleNumber,
                          @NonNull Long vehicleId,
                          ChallanListener challanDetails) {
        mFeedList = feedList;
        this.vehicleNumber=vehicleNumber;
        this.vehicleId=vehicleId;
        this.challanDetails = challanDetails;
    }

    @Override
    public int getItemCount() {
        return mFeedList != null ? mFeedList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ChallanVehicleViewHolder holder, int position) {
        // Every row gets the same vehicle number, id and listener; only the challan differs by
        // position.
        holder.bind(mFeedList.get(position),vehicleNumber,vehicleId, challanDetails);
    }

    @NonNull
    @Override
    public ChallanVehicleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChallanVehicleViewHolder.inflate(parent);
    }
    public static class ChallanVehicleViewHolder extends RecyclerView.ViewHolder {
        private ItemChallanBinding mBinding;

        public ChallanVehicleViewHolder(@NonNull ItemChallanBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        public static ChallanVehicleViewHolder inflate(ViewGroup parent) {
            return new ChallanVehicleViewHolder(ItemChallanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * The pending label's background is rebuilt on each bind, and the row's click handler is
         * replaced, so a recycled holder reflects only the challan bound last.
         */
        public void bind(Challan challan,@NonNull String vehicleNumber, @NonNull Long vehicleId, ChallanListener challanDetails) {
            mBinding.tvVehicleNumber.setText(challan.getOffenseDetails());
            // A new drawable on each bind keeps rows from sharing one mutable background.
            GradientDrawable bg = new GradientDrawable();
            // A 3 dp radius is converted to pixels for the screen density; for example, at a
            // density factor of 3 it becomes 9 px.
            bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getContext().getResources().getDisplayMetrics()));

            bg.setColor(ContextCompat.getColor(getContext(), R.color.color_ffe1be));

            mBinding.tvExpiryLabel.setBackground(bg);

            // The label text is set to pending on every bind; only its visibility depends on the
            // challan's state.
            mBinding.tvExpiryLabel.setText(R.string.pending);
            mBinding.tvExpiryLabel.setVisibility(challan.getIsPending()? View.VISIBLE : View.GONE);
            mBinding.getRoot().setOnClickListener( view -> {
                challanDetails.showChallanDetails(vehicleNumber, vehicleId, challan);
            });
        }
    }
}
