/*
 * Lists the payment transactions handed in by the caller, one row per TripTransaction with its
 * amount, description and date. The constructor keeps the caller's list object, so the caller's
 * later changes to it show once the adapter is notified.
 */
package com.cydaren.app.adapters.invoices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewInvoiceDetailsPaymentsBinding;

import java.util.ArrayList;

public class InvoiceDetailsPaymnetsAdapter extends RecyclerView.Adapter<InvoiceDetailsPaymnetsAdapter.SimpleViewHolder> {
    Context context;
    BaseActivity activity;
    /**
     * The empty list given here is replaced by the constructor argument before any use.
     */
    ArrayList<TripTransaction> transactions = new ArrayList<>();

    public InvoiceDetailsPaymnetsAdapter(Context ctx, ArrayList<TripTransaction> tripTransactionArrayList) {
        this.context = ctx;
        // The context must be a BaseActivity, or this cast throws.
        activity = (BaseActivity) ctx;
        this.transactions = tripTransactionArrayList;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Each row reads its transaction by position and formats the amount through Utils.setPrice
        // with the adapter's context. The date below is scaled from seconds, so a stored value of
        // 60 becomes 60000 before formatting.
        Utils.setPrice(holder.binding.amountTv, transactions.get(position).getAmount(), context);
        holder.binding.nameTv.setText(transactions.get(position).getDescription());
        // transaction dates are stored in seconds
        holder.binding.dateTv.setText(Utils.getDateList(1000L * Utils.convertStingToLong(transactions.get(position).getDate())));
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewInvoiceDetailsPaymentsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewInvoiceDetailsPaymentsBinding binding;

        public SimpleViewHolder(DataViewInvoiceDetailsPaymentsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
