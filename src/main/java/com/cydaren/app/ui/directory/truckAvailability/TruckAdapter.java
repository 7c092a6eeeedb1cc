/*
 * Shows trucks in a RecyclerView through ListAdapter, which compares submitted lists by id to
 * match rows and by equals to decide which rows to rebind. Each row shows the segmented truck
 * number, an availability switch and a location line whose form depends on whether the truck is
 * available. Switch changes go back to the owning activity, which handles the requests and the
 * city picker.
 */
package com.cydaren.app.ui.directory.truckAvailability;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.ui.directory.truckAvailability.models.TruckDTO;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemTruckAvailabilityBinding;

public class TruckAdapter extends ListAdapter<TruckDTO, TruckAdapter.TruckVH> {

    private final TruckAvailabilityActivity parentActivity;

    /**
     * Rows are matched by id. A truck replaced with a changed copy keeps its row but fails equals,
     * so only that row is rebound.
     */
    private static final DiffUtil.ItemCallback<TruckDTO> DIFF_UTIL = new DiffUtil.ItemCallback<TruckDTO>() {
        @Override
        public boolean areItemsTheSame(@NonNull TruckDTO oldItem, @NonNull TruckDTO newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull TruckDTO oldItem, @NonNull TruckDTO newItem) {
            return oldItem.equals(newItem);
        }
    };


    /**
     * Not static, so each holder can reach parentActivity when its switch is toggled.
     */
    public class TruckVH extends BaseVH<TruckDTO>
    {
        private final ItemTruckAvailabilityBinding mBinding;

        public TruckVH(@NonNull ItemTruckAvailabilityBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // The background is set once per holder because holders are reused for other trucks.
            ViewUtils.setRoundedBg(Color.WHITE, 8, binding.getRoot());
        }

        private Context getContext()
        {
            return mBinding.getRoot().getContext();
        }

        @Override
        public void bind(TruckDTO data) {
            Utils.setSegmentedVehicleNumber(data.getTruckNumber(), mBinding.tvTruckNumber);
            // detach the listener of a previously bound item so setChecked doesn't trigger it
            mBinding.labelSwitch.setOnCheckedChangeListener(null);
            // setChecked runs after the listener is removed, so drawing the stored state sends no
            // availability request.
            mBinding.labelSwitch.setChecked(data.isIsAvailable());
            // The listener captures the truck bound now, so a toggle always reports the truck the
            // row is currently showing.
            mBinding.labelSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked) parentActivity.setTruckAvailable(data);
                else parentActivity.setTruckNotAvailable(data);
            });

            // The city and last-updated time are shown only for an available truck with a
            // location; any other truck shows the default label.
            if(data.getLocation() != null && data.isIsAvailable()) {
                mBinding.tvLocationCity.setVisibility(View.VISIBLE);
                mBinding.dividerDot.setVisibility(View.VISIBLE);
                mBinding.tvLocationCity.setText(data.getLocation());
                // A 4dp start margin spaces the label from the city and the dot. The else branch
                // sets it back to 0, because a recycled holder may still carry the margin.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.tvLocationDefault.getLayoutParams();
                params.setMarginStart((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics()));
                mBinding.tvLocationDefault.setLayoutParams(params);

                // lastUpdated is multiplied by 1000 before being passed on, so a value of 60
                // becomes 60000.
                mBinding.tvLocationDefault.setText(mBinding.tvLocationDefault.getContext().getString(R.string.last_updated_time_truck_availability, Utils.diffWithPresent(data.getLastUpdated() * 1000L, mBinding.getRoot().getContext())));
            }
            else
            {
                // Both branches set every view they touch, because a recycled holder may still
                // show the previous truck's location views.
                mBinding.tvLocationCity.setVisibility(View.GONE);
                mBinding.dividerDot.setVisibility(View.GONE);
                mBinding.tvLocationDefault.setText(R.string.default_location_truck_availability);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.tvLocationDefault.getLayoutParams();
                params.setMarginStart(0);
                mBinding.tvLocationDefault.setLayoutParams(params);
            }
        }
    }

    /**
     * The activity reference lets row switches call setTruckAvailable and setTruckNotAvailable.
     */
    public TruckAdapter(TruckAvailabilityActivity parentActivity) {
        super(DIFF_UTIL);
        this.parentActivity = parentActivity;
    }

    @Override
    public void onBindViewHolder(@NonNull TruckVH holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public TruckVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TruckVH(ItemTruckAvailabilityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
