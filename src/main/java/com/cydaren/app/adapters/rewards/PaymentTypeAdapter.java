/*
 * Shows the payment options of a FragmentPayments as grid tiles. The fragment's paymentTypes list
 * sets how many tiles there are and in what order. Each code is looked up in a fixed map of label
 * and icon, built once from string and drawable resources in the constructor. A "fastag" code gets
 * an image-only tile, and a tap on any tile passes its code back to the fragment's gotoPayment.
 */
package com.cydaren.app.adapters.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Item;
import com.cydaren.app.ui.fragments.home.FragmentPayments;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewPaymentTypeBinding;

import java.util.HashMap;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.SimpleViewHolder> {
    Context context;
    /**
     * Keyed by the exact codes expected in fragment.paymentTypes. Lookups are case-sensitive, so a
     * code written differently, such as "Pay_Driver", or a code not listed here gets null, and the
     * getName call in onBindViewHolder then throws.
     */
    HashMap<String,Item> items = new HashMap<>();
    FragmentPayments fragment;

    public PaymentTypeAdapter(Context context, FragmentPayments fragment) {
        this.context = context;
        this.fragment = fragment;

        items.put("pay_driver",new Item(this.context.getResources().getString(R.string.pay_driver),R.drawable.pay_driver_payment));
        items.put("pay_supplier", new Item(this.context.getResources().getString(R.string.pay_supplier),R.drawable.pay_supplier_payment));
        items.put("pay_shop",  new Item(this.context.getResources().getString(R.string.pay_shop),R.drawable.pay_shop_payment));
        items.put("fuel_card",  new Item(this.context.getResources().getString(R.string.diesel_card),R.drawable.pay_fuel_payment));
        items.put("fastag", new Item(this.context.getResources().getString(R.string.fastag),R.drawable.pay_fastag_payment));

    }

    @Override
    public int getItemCount() {
        // The count follows the fragment's list, not this map. The map may hold entries that are
        // never shown, and the list may repeat a code.
        return fragment.paymentTypes.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {


        // This check ignores case, unlike the map lookup below. The fastag tile shows only the
        // fastTagIv image, so its map entry is not read here.
        if(fragment.paymentTypes.get(position).equalsIgnoreCase("fastag")){

            holder.binding.fastTagIv.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the text area's space, unlike GONE, so the fastag tile lays out at
            // the same size. Both branches set both views because a recycled holder keeps the
            // visibility it had for its previous tile.
            holder.binding.textLayout.setVisibility(View.INVISIBLE);
        }
        else {

            holder.binding.fastTagIv.setVisibility(View.GONE);
            holder.binding.textLayout.setVisibility(View.VISIBLE);
            holder.binding.name.setText(items.get(fragment.paymentTypes.get(position)).getName());
            holder.binding.icon.setImageResource(items.get(fragment.paymentTypes.get(position)).getIcon());
        }

        holder.binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the code at the position captured when this row was bound, at the moment
                // of the tap.
                fragment.gotoPayment(fragment.paymentTypes.get(position));
            }
        });
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        DataViewPaymentTypeBinding view = DataViewPaymentTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleViewHolder(view);

    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewPaymentTypeBinding binding;

        public SimpleViewHolder(DataViewPaymentTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
