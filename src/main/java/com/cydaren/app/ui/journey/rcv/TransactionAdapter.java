/*
 * Shows a list of Summery entries in a RecyclerView, one TransactionVH row per entry. Each row
 * also gets the owning JourneyDetailsActivity and the hideMore flag, so the row itself decides
 * whether to offer its more action.
 */
package com.cydaren.app.ui.journey.rcv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Summery;
import com.cydaren.app.ui.journey.JourneyDetailsActivity;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionVH> {
    private ArrayList<Summery> txnList;
    private final JourneyDetailsActivity parentActivity;
    final private boolean hideMore;

    public TransactionAdapter(ArrayList<Summery> txns, JourneyDetailsActivity parent, boolean hideMore) {
        this.txnList = txns;
        this.parentActivity = parent;
        this.hideMore = hideMore;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return txnList != null ? txnList.size() : 0;
    }

    /**
     * Replaces the list and redraws it whole, also when its length changed.
     */
    public void setData(ArrayList<Summery> txns) {
        this.txnList = txns;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull TransactionVH holder, int position) {
        holder.bind(txnList.get(position));
    }

    @NonNull
    @Override
    public TransactionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets the same activity and flag that were fixed when the adapter was built.
        return TransactionVH.inflate(parent, parentActivity, hideMore);
    }
}
