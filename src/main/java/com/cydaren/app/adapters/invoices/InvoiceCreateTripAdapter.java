/*
 * Shows the trips of an ActivityCreateInvoice as selectable cards, and needs that activity as its
 * context. The adapter keeps no list of its own. Each bind reads the row from
 * activity.invoiceTripArrayList and its checked state from activity.selectedTrips, so the activity
 * owns both the data and the selection. A tap on the card top or on the checkbox passes the row
 * position to activity.selectedTrip. The card only shows the new state once that row is bound
 * again. The info button opens a FragmentInvoiceTripDetails dialog for the trip at that position.
 */
package com.cydaren.app.adapters.invoices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.InvoiceTrip;
import com.cydaren.app.ui.activities.invoices.ActivityCreateInvoice;
import com.cydaren.app.ui.fragments.invoices.FragmentInvoiceTripDetails;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewInvoiceCreateTripCardBinding;

public class InvoiceCreateTripAdapter extends RecyclerView.Adapter<InvoiceCreateTripAdapter.SimpleViewHolder> {
    Context context;
    ActivityCreateInvoice activity;
    InvoiceTrip currentTrip;

    public InvoiceCreateTripAdapter(Context ctx) {
        this.context = ctx;
        // The cast throws a ClassCastException unless ctx is an ActivityCreateInvoice, so only
        // that activity can build this adapter.
        activity = (ActivityCreateInvoice) ctx;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the activity's list, so the activity must notify the
        // adapter whenever it changes that list.
        return activity.invoiceTripArrayList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentTrip = activity.invoiceTripArrayList.get(position);
        if (holder.binding != null && currentTrip != null) {
            holder.binding.startLocationTv.setText(currentTrip.getStartLocation());
            holder.binding.endLocationTv.setText(currentTrip.getDestinationLocation());
            // The start date string is parsed to a long and passed to getDateList as it is, with
            // no scaling.
            holder.binding.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrip.getStartDate())));
            holder.binding.truckNumberTv.setText(Utils.getTruckString(currentTrip.getTruckNumber()));

            Utils.setPrice(holder.binding.amountTv, currentTrip.getRevenue(), context);

            // Selection is matched by trip id, not by position, so selectedTrips holds ids.
            if (activity.selectedTrips.contains(currentTrip.getId())) {
                // Both branches set the checkbox, its colour and the stroke because holders are
                // reused; a branch that skipped one would leave the previous trip's look on the
                // card.
                holder.binding.checkboxView.setChecked(true);
                Utils.changeCheckBoxColour(holder.binding.checkboxView, context.getResources().getColor(R.color.colorSecondary));
                holder.binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.colorSecondary));
            } else {
                holder.binding.checkboxView.setChecked(false);
                Utils.changeCheckBoxColour(holder.binding.checkboxView, context.getResources().getColor(R.color.grey_40));
                holder.binding.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.white));
            }

            // Neither click listener toggles anything here; selectedTrip in the activity decides
            // what a tap means.
            holder.binding.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.selectedTrip(position);
                }
            });
            holder.binding.checkboxView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.selectedTrip(position);
                }
            });

            holder.binding.amountInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured at bind time, so this size check keeps a click
                    // from reading past the end if the list has shrunk since then.
                    if (activity.invoiceTripArrayList.size() > position) {
                        FragmentInvoiceTripDetails fragmentInvoiceTripDetails = new FragmentInvoiceTripDetails(activity.invoiceTripArrayList.get(position));
                        fragmentInvoiceTripDetails.show(activity.getSupportFragmentManager(), fragmentInvoiceTripDetails.getTag());
                    }
                }
            });
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewInvoiceCreateTripCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewInvoiceCreateTripCardBinding binding;

        public SimpleViewHolder(DataViewInvoiceCreateTripCardBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
