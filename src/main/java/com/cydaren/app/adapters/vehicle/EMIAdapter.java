/*
 * Sorts each Expenses item into one of four row types and binds it, taking loan-level figures from
 * a separately stored EMI. setData copies the list and notifies; setMetricsData only stores the
 * EMI, so new loan figures appear on the next bind. The header's more button and the bottom button
 * report fixed negative positions through the listener, and an instalment reports its adapter
 * position.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.EMI;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewAddPastButtonBinding;
import in.cydaren.app.databinding.DataViewEmiHeaderBinding;
import in.cydaren.app.databinding.DataViewFuelExpensesDateHeaderBinding;
import in.cydaren.app.databinding.DataViewFuelMaintenanceBookBinding;

import java.util.ArrayList;

/**
 * EMI book rows: the loan header (financier, EMI amount, next due; its more button reports -1),
 * section titles (dummy rows), instalments (upcoming ones have no id) and the bottom "add past
 * payment" button (-4). An instalment reports its own position.
 */
public class EMIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ListItemSelection listener;
    ArrayList<Expenses> items = new ArrayList<>();
    /**
     * Null until setMetricsData is called; the header then leaves its text fields unset, and
     * instalments lose the amount fallback.
     */
    EMI emi;

    public EMIAdapter(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(ArrayList<Expenses> items) {
        // Copied, so the caller's list can change later without changing the rows behind the
        // adapter.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setMetricsData(EMI emi) {
        this.emi = emi;
    }

    @Override
    public int getItemViewType(int position) {
        Expenses item = items.get(position);
        // The order of checks sets priority: header (0), then section title (1), then bottom
        // button (3), otherwise instalment (2). An item flagged both dummy and button is therefore
        // drawn as a title.
        return item.isHeader() ? 0 : item.isDummy() ? 1 : item.isBotamButton() ? 3 : 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0)
            return new Holder(DataViewEmiHeaderBinding.inflate(inflater, parent, false).getRoot());
        if (viewType == 1)
            return new Holder(DataViewFuelExpensesDateHeaderBinding.inflate(inflater, parent, false).getRoot());
        if (viewType == 3)
            return new Holder(DataViewAddPastButtonBinding.inflate(inflater, parent, false).getRoot());
        return new Holder(DataViewFuelMaintenanceBookBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Expenses item = items.get(position);
        int type = holder.getItemViewType();
        if (type == 0) {
            DataViewEmiHeaderBinding b = DataViewEmiHeaderBinding.bind(holder.itemView);
            // Loan fields are written only once an EMI has been set.
            if (emi != null) {
                Utils.setText(b.nameTv, emi.getFinancierName());
                Utils.setPrice(b.amountTv, emi.getEmiAmount(), context);
                // The display date string is turned into a long before it is formatted for the
                // list.
                Utils.setText(b.dateTv, Utils.getDateList(Utils.convertStingToLong(emi.getDispayDate())));
                Utils.setText(b.dueTv, emi.getStatus());
            }
            // The more button works even when no EMI has been set yet.
            b.moreButton.setOnClickListener(v -> listener.selectedPosition(-1, v));
        } else if (type == 1) {
            DataViewFuelExpensesDateHeaderBinding b = DataViewFuelExpensesDateHeaderBinding.bind(holder.itemView);
            b.dateTv.setText(item.getMonth());
            // The shared date header layout has an order toggle that this list hides.
            b.buttonOldToLatest.setVisibility(View.GONE);
        } else if (type == 3) {
            DataViewAddPastButtonBinding b = DataViewAddPastButtonBinding.bind(holder.itemView);
            b.bottamAddButton.setOnClickListener(v -> listener.selectedPosition(-4, v));
        } else {
            DataViewFuelMaintenanceBookBinding b = DataViewFuelMaintenanceBookBinding.bind(holder.itemView);
            // Falls back to the loan's EMI amount when the item has no amount of its own; when
            // both are missing, null is passed to setPrice.
            Utils.setPrice(b.amountTv, item.getAmount() != null ? item.getAmount() : (emi != null ? emi.getEmiAmount() : null), context);
            // emiDate, a string, is preferred and converted to a long first; otherwise expenseDate
            // goes to getDateList as is; with neither, the date is blank.
            String date = item.getEmiDate();
            if (date != null)
                b.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(date)));
            else
                b.dateTv.setText(item.getExpenseDate() != null ? Utils.getDateList(item.getExpenseDate()) : "");
            Utils.setText(b.expensesTypeTv, item.getDescription());
            // The kms block and the from-a-trip label of the shared book layout are hidden for
            // instalments.
            b.kmsLayout.setVisibility(View.GONE);
            b.fromATripTv.setVisibility(View.GONE);
            // Reports the position captured at bind time.
            b.topLayout.setOnClickListener(v -> listener.selectedPosition(position, v));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
