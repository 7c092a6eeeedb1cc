/*
 * Shows the FASTag detail screen's list: header rows carrying vehicle and balance information, and
 * transaction rows for toll use or recharge. setData replaces the whole list and redraws it.
 * getItemViewType turns each item's header flag into type 1 or type 2, and onCreateViewHolder and
 * onBindViewHolder use those same two numbers to pick the layout and the bind method. Header rows
 * read only the item's VehicleFatagInfo. Transaction rows read only its type, UTR number, date and
 * amount.
 */
package com.cydaren.app.ui.sms_expenses.trucks.details.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.sms_expenses.trucks.modles.FastagTransactionHistory;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewFastagDetailsTransactionHistoryBinding;
import in.cydaren.app.databinding.DataViewFastagDetailsTransactionHistoryHeaderBinding;

import java.util.ArrayList;

public class FasTagDetailsTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows currently shown. It starts empty, so nothing is drawn until setData is
     * called, and setData swaps in a new list rather than editing this one.
     */
    ArrayList<FastagTransactionHistory> items = new ArrayList<>();
    /**
     * Used for colour resources and passed to the Utils price and vehicle-number formatters.
     */
    Context context;

    public FasTagDetailsTransactionAdapter(Context context) {
        this.context = context;
    }


    /**
     * Holds the binding for a transaction row, which is view type 2.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewFastagDetailsTransactionHistoryBinding binding;

        public SimpleViewHolder(DataViewFastagDetailsTransactionHistoryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Holds the binding for a header row, which is view type 1.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewFastagDetailsTransactionHistoryHeaderBinding binding;

        public HeaderHolder(DataViewFastagDetailsTransactionHistoryHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Any item with the header flag set returns 1 and every other item returns 2; both other
     * adapter methods depend on these numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isHeader()) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The rows are copied into a fresh ArrayList, so later changes to the caller's list are not
     * seen here until setData runs again. Any exception thrown by the refresh is caught and
     * ignored.
     */
    public void setData(ArrayList<FastagTransactionHistory> items) {
        this.items = new ArrayList<>(items);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read from the holder, so the cast below always matches the layout that
        // onCreateViewHolder inflated for it.
        int itemType = holder.getItemViewType();
        if (itemType == 1) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            bindHeaderLayout(headerHolder, position);
        } else {
            SimpleViewHolder simpleHolder = (SimpleViewHolder) holder;
            bindCustomerLayout(simpleHolder, position);
        }
    }

    /**
     * The label shows only when the list has more than this one row. For example, a list of just
     * the header gives size 1, so the label is GONE.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
        if (items.size() > 1)
            holder.binding.labelTv.setVisibility(View.VISIBLE);
        else holder.binding.labelTv.setVisibility(View.GONE);
        // The balance block is hidden only when the bank name equals PAYTM, ignoring case. A null
        // bank name leaves the block visible.
        if (items.get(position).getVehicleFatagInfo().getBankName() != null && items.get(position).getVehicleFatagInfo().getBankName().equalsIgnoreCase("PAYTM")) {
            holder.binding.balanceLayout.setVisibility(View.GONE);
        } else {
            holder.binding.balanceLayout.setVisibility(View.VISIBLE);
        }
        // The bank icon is loaded into logoIv, with 100 passed to ImageUtils.
        ImageUtils.setImage(items.get(position).getVehicleFatagInfo().getBankIconUrl(), holder.binding.logoIv, 100);
        holder.binding.dateTv.setText(items.get(position).getVehicleFatagInfo().getBalanceFetchedAt());
        Utils.setPrice(holder.binding.balanceTv, items.get(position).getVehicleFatagInfo().getBalanceAmount(), context);
        Utils.setVehicleNumber(items.get(position).getVehicleFatagInfo().getVehicleNumber(), holder.binding.vehicleNumTv, context);
    }


    /**
     * A type of CONSUMPTION, in any letter case, shows a right arrow, dark_blue_grey amount text
     * and "Used at Toll". Every other type shows an up arrow, the color_dc3a39 colour and
     * "Recharge".
     */
    private void bindCustomerLayout(SimpleViewHolder simpleHolder, int position) {

        if (items.get(position).getTransactionType().equalsIgnoreCase("CONSUMPTION")) {
            simpleHolder.binding.profileIv.setImageResource(R.drawable.sms_arrow_right);
            simpleHolder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            simpleHolder.binding.nameTv.setText("Used at Toll");
        } else {
            simpleHolder.binding.profileIv.setImageResource(R.drawable.sms_arrow_up);
            simpleHolder.binding.amountTv.setTextColor(context.getResources().getColor(R.color.color_dc3a39));
            simpleHolder.binding.nameTv.setText("Recharge");
        }

        simpleHolder.binding.utrNumber.setText(items.get(position).getUtrNumber());
        // The UTR and its dot separator appear only when the UTR is non-null and not blank after
        // trimming. For example, "  " gives empty text and a GONE dot. Both branches set the text
        // and the dot, so a reused view never keeps the previous row's state.
        if (items.get(position).getUtrNumber() != null && (items.get(position).getUtrNumber().trim().length() > 0)) {
            simpleHolder.binding.utrNumber.setText(items.get(position).getUtrNumber());
            simpleHolder.binding.dotView.setVisibility(View.VISIBLE);
        } else {
            simpleHolder.binding.utrNumber.setText("");
            simpleHolder.binding.dotView.setVisibility(View.GONE);
        }
        simpleHolder.binding.dateTv.setText(items.get(position).getTransactionDate());
        // The amount colour was set above, before this formats the amount into the same view.
        Utils.setPrice(simpleHolder.binding.amountTv, items.get(position).getTransactionAmount(), context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the header layout and any other value inflates the transaction layout,
        // matching getItemViewType.
        if (viewType == 1) {
            DataViewFastagDetailsTransactionHistoryHeaderBinding binding = DataViewFastagDetailsTransactionHistoryHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderHolder(binding);
        } else {
            DataViewFastagDetailsTransactionHistoryBinding binding = DataViewFastagDetailsTransactionHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SimpleViewHolder(binding);
        }
    }
}
