/*
 * Shows a list of customers, each as a row with name and party balance, and reports a tapped row
 * to a ListItemSelection by its position. setData replaces the list and asks the RecyclerView to
 * redraw. onCreateViewHolder inflates a row, and onBindViewHolder fills it through
 * bindCustomerLayout using the same index into customers.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class CustomerPayoutSelection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData is first called.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    Context context;
    ListItemSelection listener;

    public CustomerPayoutSelection(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sets the click listener anew on every bind, so a recycled row reports the position it was
     * last bound to, not an earlier one; e.g. a row rebound from index 2 to index 7 reports 7.
     */
    private void bindCustomerLayout(final SimpleViewHolder holder, int position) {
        holder.nameTv.setText(customers.get(position).getName());
        Utils.setPrice(holder.amountTv, customers.get(position).getPartyBalance(), context);

        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectedPosition(position, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SimpleViewHolder instances.
        bindCustomerLayout((SimpleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_party_selection, parent, false);
        return new CustomerPayoutSelection.SimpleViewHolder(v);
    }

    /**
     * Copies the given list, so later edits to the caller's list are not seen until setData is
     * called again; a null argument throws before any notify.
     */
    public void setData(ArrayList<Customer> customers){
        this.customers = new ArrayList<>(customers);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            // the list is busy with layout or scrolling, so notify once that pass has finished
            new Handler(Looper.getMainLooper()).post(() -> notifyDataSetChanged());
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.card_view)
        MaterialCardView cardView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
