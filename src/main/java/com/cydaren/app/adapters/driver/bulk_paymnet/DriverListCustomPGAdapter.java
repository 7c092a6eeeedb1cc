/*
 * Shows a list of drivers with their entered amounts and payout accounts, where only the first row
 * is clickable. The adapter keeps the list it was given, not a copy, so changes the caller makes
 * to it show up after the caller notifies the adapter. Each bind fills the name, the profile text,
 * the amount, and either the UPI address or the account number and bank name. Tapping the first
 * row calls tripLineItem with null on the LineItemSelectInterface.
 */
package com.cydaren.app.adapters.driver.bulk_paymnet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.LineItemSelectInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewDriverListCustomPgBinding;

import java.util.ArrayList;

public class DriverListCustomPGAdapter extends RecyclerView.Adapter<DriverListCustomPGAdapter.SimpleViewHolder> {

    ArrayList<Driver> drivers = new ArrayList<>();
    Context context;
    BaseActivity baseActivity;

    LineItemSelectInterface lineItemListener;

    public DriverListCustomPGAdapter(Context context, ArrayList<Driver> drivers, LineItemSelectInterface listener) {
        this.context = context;
        // The context must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException.
        this.baseActivity = (BaseActivity) context;
        this.drivers = drivers;
        this.lineItemListener = listener;
    }


    @Override
    public int getItemCount() {
        // Return the number of items in the dataset
        return drivers.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        Utils.setProfileName(holder.binding.imageTv, drivers.get(position).getName());
        Utils.setPrice(holder.binding.amountTv, drivers.get(position).getEnteredAmount(), context);
        holder.binding.nameTv.setText(drivers.get(position).getName());
        // Here, bank details without an id still count as present. Null details blank both fields,
        // so a recycled row shows no stale account.
        if (drivers.get(position).getBankDetails() != null) {
            if (drivers.get(position).getBankDetails().getAcc_type() != null && drivers.get(position).getBankDetails().getAcc_type().equalsIgnoreCase("UPI")) {
                holder.binding.bankNumberTv.setText(drivers.get(position).getBankDetails().getUpiAddress());
                holder.binding.bankNameTv.setText("UPI");
            } else {
                holder.binding.bankNumberTv.setText(drivers.get(position).getBankDetails().getAccNumber());
                holder.binding.bankNameTv.setText(drivers.get(position).getBankDetails().getBankName());
                // Drops everything from the first '(' on, so 'Alpha Bank (City)' becomes 'Alpha
                // Bank '.
                if (drivers.get(position).getBankDetails().getBankName() != null && drivers.get(position).getBankDetails().getBankName().contains("(")) {
                    holder.binding.bankNameTv.setText(drivers.get(position).getBankDetails().getBankName().split("\\(")[0]);
                }
            }
        } else {
            holder.binding.bankNumberTv.setText("");
            holder.binding.bankNameTv.setText("");
        }


        // Only the first row shows the extend label and gets a click handler, which sends null to
        // the listener. Other rows have their handler cleared, so a recycled first-row view does
        // not keep its old one.
        if (position == 0) {
            holder.binding.extendTv.setVisibility(View.VISIBLE);
            holder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lineItemListener.tripLineItem(null);
                }
            });
        } else {
            holder.binding.extendTv.setVisibility(View.INVISIBLE);
            holder.binding.parentLayout.setOnClickListener(null);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is not read.
        return new SimpleViewHolder(DataViewDriverListCustomPgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }




    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewDriverListCustomPgBinding binding;

        public SimpleViewHolder(DataViewDriverListCustomPgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
