/*
 * Shows the user's preferred payment methods. A VPA method is titled with its saved value, and a
 * net banking method gets a convenience-fee message from ConvenienceFeeConfig. Tapping a row
 * passes its PaymentMethod to ActivityCustomPGFlow.paymentMethodSelection. The list and config are
 * held as given and never replaced.
 */
package com.cydaren.app.adapters.pg;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.ConvenienceFeeConfig;
import com.cydaren.app.datamodels.PaymentMethod;
import com.cydaren.app.ui.activities.pg.ActivityCustomPGFlow;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewPaymentConfigDetailsPrefPaymentMethodBinding;

import java.util.ArrayList;

public class PrefPaymentMethodAdapter extends RecyclerView.Adapter<PrefPaymentMethodAdapter.SimpleViewHolder> {

    ArrayList<PaymentMethod> paymentMethods;
    Context context;
    ConvenienceFeeConfig convenienceFeeConfig;
    ActivityCustomPGFlow activity;

    public PrefPaymentMethodAdapter(Context context, ArrayList<PaymentMethod> preferPaymentMethods, ConvenienceFeeConfig convenienceFeeConfig) {
        this.context = context;
        // The context must be an ActivityCustomPGFlow or this cast throws ClassCastException.
        this.activity = (ActivityCustomPGFlow) context;
        this.paymentMethods = preferPaymentMethods;
        this.convenienceFeeConfig = convenienceFeeConfig;
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        holder.binding.titleTv.setText(paymentMethods.get(position).getName());

        // For type "VPA" (any case) with a non-null value, the saved value replaces the name set
        // just above. Without a value, the name stays.
        if (paymentMethods.get(position).getType() != null && paymentMethods.get(position).getType().equalsIgnoreCase("VPA") && paymentMethods.get(position).getValue() != null) {
            holder.binding.titleTv.setText(paymentMethods.get(position).getValue());
        }

        // These visibility writes are superseded by the block further down, which sets the final
        // visibility for every row.
        holder.binding.convenienceFeeTv.setVisibility(View.GONE);
        if (paymentMethods.get(position).getType() != null && paymentMethods.get(position).getType().equalsIgnoreCase("NET_BANKING")) {
            holder.binding.convenienceFeeTv.setVisibility(View.VISIBLE);
        }

        // A missing or blank logo URL falls back to white so recycled rows drop their old image.
        if (paymentMethods.get(position).getLogo_url() != null && paymentMethods.get(position).getLogo_url().trim().length() > 0) {
            ImageUtils.setImage(context, paymentMethods.get(position).getLogo_url(), holder.binding.logoIv, 100);
        } else {
            holder.binding.logoIv.setImageResource(R.color.white);
        }

        // The item is looked up at click time using the position captured at bind.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.paymentMethodSelection(paymentMethods.get(position));
            }
        });

        // Matches "net_banking" in any case, so "NET_BANKING" counts too. Without a config, or for
        // any other type, the label goes INVISIBLE, keeping its space, and its text is cleared so
        // a recycled holder shows no old message.
        if (paymentMethods.get(position).getType() != null && paymentMethods.get(position).getType().equalsIgnoreCase("net_banking") && convenienceFeeConfig != null) {
            // The preferred-payment message is HTML, rendered through Html.fromHtml.
            holder.binding.convenienceFeeTv.setText(Html.fromHtml(convenienceFeeConfig.getNet_banking().getPreferred_payment_msg()));
            holder.binding.convenienceFeeTv.setVisibility(View.VISIBLE);
        } else {
            holder.binding.convenienceFeeTv.setVisibility(View.INVISIBLE);
            holder.binding.convenienceFeeTv.setText("");
        }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewPaymentConfigDetailsPrefPaymentMethodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    /**
     * Holds the generated binding for one preferred-method row.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


        private DataViewPaymentConfigDetailsPrefPaymentMethodBinding binding;

        public SimpleViewHolder(DataViewPaymentConfigDetailsPrefPaymentMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
