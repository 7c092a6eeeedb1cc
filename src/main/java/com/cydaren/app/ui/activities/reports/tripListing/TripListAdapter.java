/*
 * A RecyclerView adapter that shows trip rows and a single opening-balance row. Both kinds inflate
 * the same item layout but fill it differently. A row's view type depends on whether its trip has
 * an empty id. onCreateViewHolder and onBindViewHolder apply that same rule, so each holder cast
 * matches. DiffUtil matches rows by id and compares their contents with Trip.equals. Clicks on
 * trip rows go to the TripListOwner.
 */
package com.cydaren.app.ui.activities.reports.tripListing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemBalanceTripBinding;

import java.util.Objects;

public class TripListAdapter extends ListAdapter<Trip, RecyclerView.ViewHolder> {

    private final TripListOwner mListener;
    /**
     * The two view-type values only need to be different from each other.
     */
    private final int OPENING_BALANCE_ITEM = 4389;
    private final int TRIP_ITEM = 4322;

    public TripListAdapter(TripListOwner listener) {
        super(sDiffUtil);
        mListener = listener;
    }

    private static final DiffUtil.ItemCallback<Trip> sDiffUtil = new DiffUtil.ItemCallback<Trip>() {
        @Override
        public boolean areItemsTheSame(@NonNull Trip oldItem, @NonNull Trip newItem) {
            // Objects.equals treats two null ids as the same item, so the opening-balance rows of
            // successive refreshes match each other.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Trip oldItem, @NonNull Trip newItem) {
            // A false result from Trip.equals makes the list rebind that row.
            return oldItem.equals(newItem);
        }
    };

    @Override
    public int getItemViewType(int position) {
        // Opening balance rows are synthetic trips without an id
        if (StringUtils.isNullOrEmpty(getItem(position).getId())) return OPENING_BALANCE_ITEM;
        else return TRIP_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast fits because onCreateViewHolder picked the holder class from this same view
        // type.
        if (getItemViewType(position) == TRIP_ITEM) ((TripViewHolder) holder).bind(getItem(position), mListener);
        else ((OpeningBalanceViewHolder) holder).bind(getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TRIP_ITEM) return TripViewHolder.inflate(parent);
        else return OpeningBalanceViewHolder.inflate(parent);
    }

    public static class TripViewHolder extends RecyclerView.ViewHolder {

        private final ItemBalanceTripBinding mBinding;

        public TripViewHolder(@NonNull ItemBalanceTripBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public static TripViewHolder inflate(ViewGroup parent) {
            return new TripViewHolder(ItemBalanceTripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(Trip trip, TripListOwner mListener) {
            // The listener is set again on every bind, so a recycled view always opens the trip it
            // currently shows.
            mBinding.getRoot().setOnClickListener(v -> mListener.showTripDetails(trip));
            // Shows the remaining amount, or the vendor balance when the remaining amount is null.
            Utils.setPrice(mBinding.tvAmount, trip.getTotalRemainingAmount() != null ? trip.getTotalRemainingAmount() : trip.getVendorBalance(), itemView.getContext());
            Utils.setSegmentedVehicleNumber(trip.getVehicle().getVehicleNumber(), mBinding.tvVehicleNumber);
            mBinding.tvDestination.setText(trip.getDestinationLocation());
            mBinding.tvOrigin.setText(trip.getStartLocation());
            // The start date string is parsed as a long; a non-numeric or null value throws
            // NumberFormatException.
            mBinding.tvDate.setText(Utils.getStdFormattedDate(Long.parseLong(trip.getStartDate()), "dd MMM yyyy"));
        }
    }

    public static class OpeningBalanceViewHolder extends RecyclerView.ViewHolder {

        private final ItemBalanceTripBinding mBinding;

        public OpeningBalanceViewHolder(@NonNull ItemBalanceTripBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public static OpeningBalanceViewHolder inflate(ViewGroup parent) {
            return new OpeningBalanceViewHolder(ItemBalanceTripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public void bind(Trip openingBalance) {
            // The opening-balance rows have their own view type, so these hidden views and the
            // removed date icon never carry over to recycled trip rows.
            mBinding.imageView3.setVisibility(View.INVISIBLE);
            mBinding.tvDestination.setVisibility(View.GONE);
            mBinding.tvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            Utils.setPrice(mBinding.tvAmount, openingBalance.getTotalRemainingAmount(), itemView.getContext());
            mBinding.tvOrigin.setText(openingBalance.getStartLocation());
            mBinding.tvDate.setText(DateUtils.getFormattedDateFromMillis(openingBalance.getStartDate()));
        }
    }


    /**
     * Implemented by the screen that owns the list, to react when a trip row is tapped.
     */
    public interface TripListOwner {
        void showTripDetails(Trip trip);
    }
}
