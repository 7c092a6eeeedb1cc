/*
 * Shows each payment mode used in a transaction as a row with logo, app name, amount and, when
 * present, a charge note rendered from HTML. The list is supplied once in the constructor and has
 * no setter, so onBindViewHolder reads straight from it at each position.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.PaymentModesUsed;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewTransactionDetailsBankDetailsBinding;

import java.util.ArrayList;

public class TransactionDetailsBankDetailsAdapter extends RecyclerView.Adapter<TransactionDetailsBankDetailsAdapter.SimpleViewHolder> {

    ArrayList<PaymentModesUsed> paymentModes = new ArrayList<>();
    Context context;

    public TransactionDetailsBankDetailsAdapter(Context context, ArrayList<PaymentModesUsed> paymentModes) {
        this.context = context;
        // The caller's list is kept as is, not copied, so changes the caller makes to it show up
        // on later binds but need a notify to be redrawn; a null list makes getItemCount throw.
        this.paymentModes = paymentModes;
    }

    @Override
    public int getItemCount() {
        return paymentModes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        ImageUtils.setImage(context, paymentModes.get(position).getPaymentLogoUrl(), holder.binding.icon, 90);
        holder.binding.nameTv.setText(paymentModes.get(position).getPaymentAppName());
        Utils.setPrice(holder.binding.amountTv, paymentModes.get(position).getTransactionAmount(), context);
        // Visibility is set in both branches because holders are reused, so without the GONE
        // branch a row with no charge details could show text left from an earlier row. Null and
        // empty strings both hide the view.
        if(paymentModes.get(position).getTxnChargeDetails() != null && paymentModes.get(position).getTxnChargeDetails().length() > 0) {
            holder.binding.extraCharge.setText(Html.fromHtml(paymentModes.get(position).getTxnChargeDetails()));
            holder.binding.extraCharge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.extraCharge.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewTransactionDetailsBankDetailsBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        private DataViewTransactionDetailsBankDetailsBinding binding;

        public SimpleViewHolder(DataViewTransactionDetailsBankDetailsBinding v) {
            super(v.getRoot());
            binding = v;
        }
    }

}
