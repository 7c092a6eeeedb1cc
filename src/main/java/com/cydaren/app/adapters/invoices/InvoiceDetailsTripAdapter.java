/*
 * Shows the trips of an invoice read-only: route, start date, truck number and freight amount. The
 * list comes from the caller and is kept as given. Rows have no click handling or selection state.
 */
package com.cydaren.app.adapters.invoices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.InvoiceTrip;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataItemInvoiceDetailsTripBinding;

import java.util.ArrayList;

public class InvoiceDetailsTripAdapter extends RecyclerView.Adapter<InvoiceDetailsTripAdapter.SimpleViewHolder> {
    Context context;
    BaseActivity activity;
    InvoiceTrip currentTrip;
    ArrayList<InvoiceTrip> trips = new ArrayList<>();

    public InvoiceDetailsTripAdapter(Context ctx, ArrayList<InvoiceTrip> invoiceTripArrayList) {
        this.context = ctx;
        // The context must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) ctx;
        this.trips = invoiceTripArrayList;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // currentTrip is a field that each bind overwrites and uses only within that call.
        currentTrip = trips.get(position);
        // A null entry skips every setter below.
        if (holder.binding != null && currentTrip != null) {
            holder.binding.startLocationTv.setText(currentTrip.getStartLocation());
            holder.binding.endLocationTv.setText(currentTrip.getDestinationLocation());
            // The start date is parsed and formatted with no scaling, the same way as in the
            // create-trip adapter.
            holder.binding.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getStartDate())));
            holder.binding.truckNumberTv.setText(Utils.getTruckString(currentTrip.getTruckNumber()));
            // With no amounts, amountTv is cleared so it does not keep the text from whatever row
            // last used this view.
            if (currentTrip.getAmounts() != null) {
                // The freight figure comes from the trip's amounts object, not from a revenue
                // field.
                Utils.setPrice(holder.binding.amountTv, currentTrip.getAmounts().getFreight(), context);
            } else {
                holder.binding.amountTv.setText("");
            }
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataItemInvoiceDetailsTripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataItemInvoiceDetailsTripBinding binding;

        public SimpleViewHolder(DataItemInvoiceDetailsTripBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
