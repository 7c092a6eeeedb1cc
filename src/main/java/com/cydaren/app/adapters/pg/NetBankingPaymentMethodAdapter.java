/*
 * Lists net banking options, showing each one's display name and logo, and hands a tapped
 * PaymentMethod straight to the hosting ActivityCustomPGFlow. The list is held by reference and
 * there is no setter, so any update means changing that same list and notifying the adapter.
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
import in.cydaren.app.databinding.DataViewPaymentConfigDetailsNetBankPaymentMethodBinding;

import java.util.ArrayList;

public class NetBankingPaymentMethodAdapter extends RecyclerView.Adapter<NetBankingPaymentMethodAdapter.SimpleViewHolder> {

    ArrayList<PaymentMethod> paymentMethods;
    Context context;
    ActivityCustomPGFlow activity;

    public NetBankingPaymentMethodAdapter(Context context, ArrayList<PaymentMethod> paymentMethods) {
        this.context = context;
        // The context must be an ActivityCustomPGFlow; any other context makes this cast throw
        // ClassCastException.
        this.activity = (ActivityCustomPGFlow) context;
        this.paymentMethods = paymentMethods;
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.binding.nameTv.setText(paymentMethods.get(position).getDisplay_name());

        // A missing or blank logo URL falls back to a white fill, which also clears an image left
        // in a recycled holder.
        if (paymentMethods.get(position).getLogo_url() != null && paymentMethods.get(position).getLogo_url().trim().length() > 0) {
            ImageUtils.setImage(context, paymentMethods.get(position).getLogo_url(), holder.binding.image, 100);
        } else {
            holder.binding.image.setImageResource(R.color.white);
        }

        // The item is looked up at click time using the position captured when the row was bound.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.paymentMethodSelection(paymentMethods.get(position));
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewPaymentConfigDetailsNetBankPaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    /**
     * Holds the generated binding for one net banking row.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


        private DataViewPaymentConfigDetailsNetBankPaymentMethodBinding binding;

        public SimpleViewHolder(DataViewPaymentConfigDetailsNetBankPaymentMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
