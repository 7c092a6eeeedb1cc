/*
 * Shows a read-only review list of drivers for a bulk payment, with a header row and one row per
 * driver. setData copies the given drivers into a new list and redraws everything. getItemViewType
 * picks the header layout (type 1) for items flagged as header and the driver layout (type 2) for
 * the rest, and onCreateViewHolder and onBindViewHolder branch on the same numbers. Driver rows
 * show the entered amount, then either the payout account or an add-account button, then either
 * the reason or an add-reason button. Both add buttons report back through the ListItemSelection
 * listener with the row position.
 */
package com.cydaren.app.adapters.driver.bulk_paymnet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewDriverSelectionBulkPaymentReviewHeaderBinding;
import in.cydaren.app.databinding.DataViewDriverSelectionBulkPaymentReviewItemBinding;

import java.util.ArrayList;

public class DriverBulkPaymentReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced, not changed in place, by setData. The Driver objects inside it are the caller's,
     * because the copy only copies references.
     */
    ArrayList<Driver> drivers = new ArrayList<>();
    Context context;
    ListItemSelection selectionListener;
    SharedPrefUtils sharedPrefUtils;

    public DriverBulkPaymentReviewAdapter(Context context, ListItemSelection listener) {
        this.context = context;
        // Read in bindDriverLayout for the isWalletEligible flag.
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        // Return the number of items in the dataset
        return drivers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // These codes must match getItemViewType and onCreateViewHolder. A mismatch would make the
        // casts below throw ClassCastException.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindDriverLayout((SimpleViewHolder) holder, position);
        }


    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {
        // The header shows the entered amount of its own Driver item.
        Utils.setPrice(holder.binding.amountTv, drivers.get(position).getEnteredAmount(), context);
    }

    private void bindDriverLayout(SimpleViewHolder holder, int position) {
        holder.binding.nameTv.setText(drivers.get(position).getName());
        Utils.setPrice(holder.binding.amountTv, drivers.get(position).getEnteredAmount(), context);
        // Reset on every bind because holders are recycled. It is turned back on only for UPI
        // accounts when the stored isWalletEligible flag is true.
        holder.binding.doNotSupportWalletPaymentsTv.setVisibility(View.GONE);
        // Bank details count as present only when they have a non-null id; otherwise the row
        // offers the add-account button instead.
        if (drivers.get(position).getBankDetails() != null && drivers.get(position).getBankDetails().getId() != null) {
            holder.binding.addBankAccountButton.setVisibility(View.GONE);
            holder.binding.bankDetailsLayout.setVisibility(View.VISIBLE);
            if (drivers.get(position).getBankDetails().getAcc_type() != null && drivers.get(position).getBankDetails().getAcc_type().equalsIgnoreCase("UPI")) {
                holder.binding.accountNumberTv.setText(drivers.get(position).getBankDetails().getUpiAddress());
                holder.binding.bankNameTv.setText("UPI");
                if (sharedPrefUtils.getValue("isWalletEligible", Boolean.FALSE)) {
                    holder.binding.doNotSupportWalletPaymentsTv.setVisibility(View.VISIBLE);
                }
            } else {
                holder.binding.accountNumberTv.setText(drivers.get(position).getBankDetails().getAccNumber());
                holder.binding.bankNameTv.setText(drivers.get(position).getBankDetails().getBankName());
                // Keeps only the text before the first '(', so 'Alpha Bank (City)' shows as 'Alpha
                // Bank ' with its trailing space.
                if (drivers.get(position).getBankDetails().getBankName() != null && drivers.get(position).getBankDetails().getBankName().contains("(")) {
                    holder.binding.bankNameTv.setText(drivers.get(position).getBankDetails().getBankName().split("\\(")[0]);
                }
            }
        } else {
            holder.binding.addBankAccountButton.setVisibility(View.VISIBLE);
            holder.binding.bankDetailsLayout.setVisibility(View.GONE);
        }
        // A reason made only of spaces counts as absent. A present reason is shown wrapped in
        // double quotes.
        if (drivers.get(position).getReason() != null && drivers.get(position).getReason().trim().length() > 0) {
            holder.binding.addReasonButton.setVisibility(View.GONE);
            holder.binding.reasonTv.setVisibility(View.VISIBLE);
            holder.binding.reasonTv.setText("\"" + drivers.get(position).getReason() + "\"");
        } else {
            holder.binding.addReasonButton.setVisibility(View.VISIBLE);
            holder.binding.reasonTv.setVisibility(View.GONE);
        }

        // The divider is shown only when both add buttons are visible. It reads the visibilities
        // set just above, so it must run after both branches.
        if (holder.binding.addReasonButton.getVisibility() == View.VISIBLE && holder.binding.addBankAccountButton.getVisibility() == View.VISIBLE) {
            holder.binding.separate.setVisibility(View.VISIBLE);
        } else {
            holder.binding.separate.setVisibility(View.GONE);
        }
        // This button passes the clicked view, while the reason button below passes null, so the
        // two clicks differ only in that argument.
        holder.binding.addBankAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(position, v);
            }
        });

        holder.binding.addReasonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionListener.selectedPosition(position, null);
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return new HeaderHolder(DataViewDriverSelectionBulkPaymentReviewHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new SimpleViewHolder(DataViewDriverSelectionBulkPaymentReviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }

    /**
     * Copies the list so later changes to the caller's list cannot shift rows without a notify.
     * Any exception from notifyDataSetChanged is ignored.
     */
    public void setData(ArrayList<Driver> items) {
        this.drivers = new ArrayList<>(items);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (drivers.get(position).isHeader()) {
            return 1;
        } else {
            return 2;
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewDriverSelectionBulkPaymentReviewItemBinding binding;

        public SimpleViewHolder(DataViewDriverSelectionBulkPaymentReviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewDriverSelectionBulkPaymentReviewHeaderBinding binding;

        public HeaderHolder(DataViewDriverSelectionBulkPaymentReviewHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
