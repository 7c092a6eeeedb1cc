/*
 * Lists trips with one row per TransactionTrip, showing the start and destination, start date,
 * formatted vehicle number and trip amount.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.TransactionTrip;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewTransactionTripItemBinding;

import java.util.ArrayList;

public class TransactionTripAdapter extends RecyclerView.Adapter<TransactionTripAdapter.SimpleViewHolder> {
    /**
     * Overwritten on every bind and read only within that bind, so after scrolling it holds
     * whichever trip was bound last.
     */
    TransactionTrip currentTrip;
    Context context;
    ArrayList<TransactionTrip> trips;
    public TransactionTripAdapter(Context context, ArrayList<TransactionTrip> trips) {
        this.context = context;
        // The list is kept by reference, not copied, and a null list makes getItemCount throw.
        this.trips = trips;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        currentTrip = trips.get(position);
        // A null trip or binding skips every setter, so a recycled row keeps the texts of the trip
        // it showed before.
        if (holder.binding != null && currentTrip != null) {
            holder.binding.startLocationTv.setText(currentTrip.getStartLocation());
            holder.binding.endLocationTv.setText(currentTrip.getDestinationLocation());
            // The start date is read as seconds and multiplied by 1000 as a long before
            // formatting; for example, "5" becomes 5000.
            holder.binding.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getStartDate())*1000L));
            holder.binding.truckNumberTv.setText(Utils.getTruckString(currentTrip.getVehicleNumber()));
            Utils.setPrice(holder.binding.amountTv,currentTrip.getTripAmount(), context);
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewTransactionTripItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewTransactionTripItemBinding binding;

        public SimpleViewHolder(@NonNull DataViewTransactionTripItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
