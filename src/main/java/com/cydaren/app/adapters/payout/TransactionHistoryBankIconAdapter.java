/*
 * Supplies the horizontal strip of payment-mode logos inside one transaction-history row, binding
 * one image per PaymentModesUsed entry from its logo URL through ImageUtils.setImage.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.PaymentModesUsed;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.databinding.DataViewTransactionHistoryBankIconAdapterBinding;

import java.util.ArrayList;

public class TransactionHistoryBankIconAdapter extends RecyclerView.Adapter<TransactionHistoryBankIconAdapter.SimpleViewHolder> {
    ArrayList<PaymentModesUsed> paymentModes = new ArrayList<>();
    Context context;
    public TransactionHistoryBankIconAdapter(Context context, ArrayList<PaymentModesUsed> paymentModes) {
        this.context = context;
        // The given list is kept by reference and replaces the empty default. Later changes to it
        // show up only after a notify call, and a null list makes getItemCount throw.
        this.paymentModes = paymentModes;
    }

    @Override
    public int getItemCount() {
        return paymentModes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryBankIconAdapter.SimpleViewHolder holder, int position) {
        // The value 90 is passed unchanged to ImageUtils.setImage for every icon.
        ImageUtils.setImage(context, paymentModes.get(position).getPaymentLogoUrl(), holder.binding.icon, 90);
    }

    @NonNull
    @Override
    public TransactionHistoryBankIconAdapter.SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransactionHistoryBankIconAdapter.SimpleViewHolder(DataViewTransactionHistoryBankIconAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Keeps the generated binding so each bind sets the icon directly.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewTransactionHistoryBankIconAdapterBinding binding;

        public SimpleViewHolder(@NonNull DataViewTransactionHistoryBankIconAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
