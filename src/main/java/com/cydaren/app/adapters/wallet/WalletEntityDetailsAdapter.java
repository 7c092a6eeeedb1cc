/*
 * Shows a list of EntityDetails as rows with name, date, amount, a status icon and a coloured
 * status label, and passes row taps to the ListItemSelection given at construction. The adapter
 * keeps the caller's list itself rather than a copy, so getItemCount and every bind read whatever
 * that list holds at that moment, and the owner must send the notify calls after changing it. Each
 * bind sets the status layout's visibility in every branch, so a recycled row never shows the
 * label state of the row it last held.
 */
package com.cydaren.app.adapters.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.EntityDetails;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewWalletEntityDetailsBinding;

import java.util.ArrayList;

public class WalletEntityDetailsAdapter extends RecyclerView.Adapter<WalletEntityDetailsAdapter.SimpleViewHolder> {

    /**
     * context supplies colours, strings and price formatting; entities is the caller's list and is
     * read afresh on every bind.
     */
    Context context;
    ArrayList<EntityDetails> entities;
    ListItemSelection selectionListener;


    /**
     * Holds the generated binding so each bind reaches the row's views directly instead of looking
     * them up.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewWalletEntityDetailsBinding binding;

        public SimpleViewHolder(DataViewWalletEntityDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    public WalletEntityDetailsAdapter(Context context, ArrayList<EntityDetails> entities, ListItemSelection selectionListener) {
        this.context = context;
        this.entities = entities;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final SimpleViewHolder holder, final int position) {

        holder.binding.nameTv.setText(entities.get(position).getEntityName());

        // createdAt is in seconds; convert to milliseconds for formatting
        holder.binding.dateTv.setText(Utils.getDateMonth(Utils.convertStingToLong(entities.get(position).getCreatedAt()) * 1000L));

        Utils.setPrice(holder.binding.amountTv, entities.get(position).getAmount(), context);




        // The icon is picked before the null check, so Utils.getPaymentIcon also receives the
        // status when it is null.
        holder.binding.doneIv.setImageResource(Utils.getPaymentIcon(entities.get(position).getPayoutStatus()));

        // Matching ignores case, so "PENDING" and "pending" both take the pending branch. Success
        // and any unlisted status hide the label. Pending_At_Broker, Pending and Refund_Initiated
        // share one colour resource, with different texts.
        if (entities.get(position).getPayoutStatus() != null) {
            holder.binding.transactionStatusLayout.setVisibility(View.VISIBLE);
            if (entities.get(position).getPayoutStatus().equalsIgnoreCase("Pending_At_Broker")) {
                holder.binding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                holder.binding.transactionStatusTv.setText(context.getResources().getString(R.string.payment_pending));
            } else if (entities.get(position).getPayoutStatus().equalsIgnoreCase("Pending")) {
                holder.binding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                holder.binding.transactionStatusTv.setText(context.getResources().getString(R.string.transfer_status_pending));
            } else if (entities.get(position).getPayoutStatus().equalsIgnoreCase("Success")) {
                holder.binding.transactionStatusLayout.setVisibility(View.GONE);
            } else if (entities.get(position).getPayoutStatus().equalsIgnoreCase("Failed")) {
                holder.binding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
                holder.binding.transactionStatusTv.setText(context.getResources().getString(R.string.transfer_status_failed));
            } else if (entities.get(position).getPayoutStatus().equalsIgnoreCase("Refund_Initiated")) {
                holder.binding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.color_fc7614));
                holder.binding.transactionStatusTv.setText(context.getResources().getString(R.string.refund_status_pending));
            } else if (entities.get(position).getPayoutStatus().equalsIgnoreCase("Refunded")) {
                holder.binding.transactionStatusTv.setTextColor(context.getResources().getColor(R.color.colour_24ad31));
                holder.binding.transactionStatusTv.setText(context.getResources().getString(R.string.refund_status_successful));
            } else
                holder.binding.transactionStatusLayout.setVisibility(View.GONE);

        } else {
            holder.binding.transactionStatusLayout.setVisibility(View.GONE);

        }


        // The listener captures the position from this bind, so the index it reports is the one
        // from the row's last bind, not a position read at tap time.
        holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position, view);
            }
        });

    }

    @NonNull
    @Override
    public WalletEntityDetailsAdapter.SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new WalletEntityDetailsAdapter.SimpleViewHolder(DataViewWalletEntityDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


}
