/*
 * Binds a header, month titles and entries from a copied Expenses list. The header reads
 * expensesType, expensesTypeIndex and the stored GetFuelData at bind time. setExpensesType stores
 * the label and notifies so the header redraws; setMetricsData only stores its data and waits for
 * the next bind. The header's type button reports -1 through the listener. Its date button writes
 * the picked range into startDateTime and endDateTime before reporting -3, so the listener finds
 * the new range on this adapter.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.reponse.GetFuelData;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewFuelExpensesDateHeaderBinding;
import in.cydaren.app.databinding.DataViewFuelMaintenanceBookBinding;
import in.cydaren.app.databinding.DataViewFuelMaintenanceBookHeaderBinding;

import java.util.ArrayList;

/**
 * Rows of the maintenance book and of the driver and other expenses book: the header (date range,
 * expense type filter and total), month titles (dummy rows) and entries. Position -3 asks for a
 * reload after a new date range (kept in startDateTime/endDateTime), -1 opens the type filter; an
 * entry reports its own position.
 */
public class MaintenanceBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both are empty until a range is picked from the header's date filter button.
     */
    public String startDateTime = "", endDateTime = "";
    Context context;
    ListItemSelection listener;
    /** True for the maintenance book, false for the driver and other expenses book. */
    boolean maintenanceMode;
    ArrayList<Expenses> items = new ArrayList<>();
    GetFuelData metrics;
    /**
     * The label text shown in the header; empty until setExpensesType is called.
     */
    String expensesType = "";
    /**
     * 0 means all types; any higher index marks the label as selected.
     */
    int expensesTypeIndex;

    public MaintenanceBookAdapter(Context context, ListItemSelection listener, boolean maintenanceMode) {
        this.context = context;
        this.listener = listener;
        this.maintenanceMode = maintenanceMode;
    }

    public void setData(ArrayList<Expenses> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setMetricsData(GetFuelData metrics) {
        this.metrics = metrics;
    }

    /**
     * The filter label; index 0 is "All Expenses".
     */
    public void setExpensesType(String display, int index) {
        // Both values are stored before the notify, so the redrawn header shows the new label and
        // selection together.
        expensesType = display;
        expensesTypeIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? 0 : items.get(position).isDummy() ? 1 : 2;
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
            return new Holder(DataViewFuelMaintenanceBookHeaderBinding.inflate(inflater, parent, false).getRoot());
        if (viewType == 1)
            return new Holder(DataViewFuelExpensesDateHeaderBinding.inflate(inflater, parent, false).getRoot());
        return new Holder(DataViewFuelMaintenanceBookBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Expenses item = items.get(position);
        if (holder.getItemViewType() == 0) {
            DataViewFuelMaintenanceBookHeaderBinding b = DataViewFuelMaintenanceBookHeaderBinding.bind(holder.itemView);
            b.expensesTypeTv.setText(expensesType);
            // A specific type (index above 0) puts the label in its selected state; index 0 leaves
            // it unselected.
            b.expensesTypeTv.setSelected(expensesTypeIndex > 0);
            // The metrics card shows only when metrics have been set, and the total is written
            // only then.
            b.metricsCard.setVisibility(metrics != null ? View.VISIBLE : View.GONE);
            if (metrics != null)
                Utils.setPrice(b.totalCostTv, metrics.getTotalCost(), context);
            // The header does not open the filter itself; it hands -1 to the listener.
            b.expensesTypeButton.setOnClickListener(v -> listener.selectedPosition(-1, v));
            // The fields are set before the listener is called, so the -3 reload reads the new
            // range.
            b.dateFilterButton.setOnClickListener(v -> b.dateFilterButton.dataRangeSelection((pos, view) -> {
                startDateTime = b.dateFilterButton.startDateTime;
                endDateTime = b.dateFilterButton.endDateTime;
                listener.selectedPosition(-3, view);
            }));
        } else if (holder.getItemViewType() == 1) {
            DataViewFuelExpensesDateHeaderBinding b = DataViewFuelExpensesDateHeaderBinding.bind(holder.itemView);
            b.dateTv.setText(item.getMonth());
            b.buttonOldToLatest.setVisibility(View.GONE);
        } else {
            DataViewFuelMaintenanceBookBinding b = DataViewFuelMaintenanceBookBinding.bind(holder.itemView);
            Utils.setPrice(b.amountTv, item.getAmount(), context);
            b.dateTv.setText(item.getExpenseDate() != null ? Utils.getDateList(item.getExpenseDate()) : "");
            // The display name is preferred, with the raw expense type as the fallback.
            Utils.setText(b.expensesTypeTv, item.getDisplayName() != null ? item.getDisplayName() : item.getExpenseType());
            // The kms row is hidden without a reading, but its text is still written so recycled
            // rows stay current.
            b.kmsLayout.setVisibility(item.getKmReading() != null ? View.VISIBLE : View.GONE);
            Utils.setText(b.kmsTv, item.getKmReading());
            // Shown only for entries linked to a trip through tripId.
            b.fromATripTv.setVisibility(item.getTripId() != null ? View.VISIBLE : View.GONE);
            b.topLayout.setOnClickListener(v -> listener.selectedPosition(position, v));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
