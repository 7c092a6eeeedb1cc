/*
 * Shows a list of PaymentMethod entries, each row with its name, an image from the logo URL or a
 * fallback drawable and, for card methods, a charge-percentage strip. Taps on the row or on its
 * details view go back to the hosting ActivityCustomPGFlow through paymentMethodSelection, so the
 * adapter must be created with that activity as its context. The list is kept by reference, not
 * copied, so the row count is read from the caller's list on every getItemCount call.
 */
package com.cydaren.app.adapters.pg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding;

import java.util.ArrayList;

public class UpiCardPaymentMethodAdapter extends RecyclerView.Adapter<UpiCardPaymentMethodAdapter.SimpleViewHolder> {
    Context context;
    ActivityCustomPGFlow activity;

    ArrayList<PaymentMethod> paymentMethods;

    public UpiCardPaymentMethodAdapter(Context context, ArrayList<PaymentMethod> paymentMethods) {
        this.context = context;
        // The context must be an ActivityCustomPGFlow; any other Context makes this cast throw
        // ClassCastException at construction.
        activity = (ActivityCustomPGFlow) context;
        this.paymentMethods = paymentMethods;
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {


        holder.binding.nameTv.setText(paymentMethods.get(position).getName());

        // A logo URL counts only if it is non-null and not blank after trimming; for example "  "
        // falls back to the drawable id from getIcon().
        if (paymentMethods.get(position).getLogo_url() != null && paymentMethods.get(position).getLogo_url().trim().length() > 0) {
            ImageUtils.setImage(context, paymentMethods.get(position).getLogo_url(), holder.binding.image, 100);
        } else {
            holder.binding.image.setImageResource(paymentMethods.get(position).getIcon());
        }
        holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click targets select the item at the position captured when this row was
                // bound.
                activity.paymentMethodSelection(paymentMethods.get(position));
            }
        });
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.paymentMethodSelection(paymentMethods.get(position));
            }
        });

        // Hidden first because holders are recycled: a row that last showed a card would otherwise
        // keep its charge strip when rebound to a non-card method.
        holder.binding.chargeLyt.setVisibility(View.GONE);
        if (paymentMethods.get(position).isCC()) {
            holder.binding.chargeLyt.setVisibility(View.VISIBLE);
            // Debit and credit cards get different backgrounds and percentages; for example a
            // debit rate of 1.5 is shown as "1.5% Charge".
            if (paymentMethods.get(position).getCreditCardDetails().isDebitCard()) {
                holder.binding.chargeLyt.setBackgroundResource(R.drawable.rounded_bottam_ff9c40);
                holder.binding.chargeTv.setText(paymentMethods.get(position).getCreditCardDetails().getDebitCardChargesActualPerc() + "% Charge");
            } else {
                holder.binding.chargeLyt.setBackgroundResource(R.drawable.rounded_bottam_a815ad5b);
                holder.binding.chargeTv.setText(paymentMethods.get(position).getCreditCardDetails().getCreditCardChargesActualPerc() + "% Charge");
            }
        }

    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding binding = DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private final DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding binding;

        public SimpleViewHolder(DataViewPaymentConfigDetailsUpiCardPaymentMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
