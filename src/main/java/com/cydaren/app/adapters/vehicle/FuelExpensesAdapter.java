/*
 * Binds the fuel book list from a copied Expenses list and takes its header totals from a
 * separately stored GetFuelData. The header's date filter button opens a range picker. On a
 * choice, the adapter copies the button's range into its public startDateTime and endDateTime
 * before it calls the listener with -3, so the listener can read the new range from this adapter.
 * setMetricsData does not notify; new totals appear on the next bind.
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

import in.cydaren.app.databinding.DataViewFuelExpensesBinding;
import in.cydaren.app.databinding.DataViewFuelExpensesDateHeaderBinding;
import in.cydaren.app.databinding.DataViewFuelExpensesHeaderBinding;

import java.util.ArrayList;

/**
 * Fuel book rows: the header (date range and totals), month titles (dummy rows) and fuel entries.
 * A changed date range is kept in startDateTime/endDateTime and reported as position -3 (reload);
 * an entry reports its own position.
 */
public class FuelExpensesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both are empty until a range is picked, then they hold the values copied from the date
     * filter button.
     */
    public String startDateTime = "", endDateTime = "";
    Context context;
    ListItemSelection listener;
    ArrayList<Expenses> items = new ArrayList<>();
    /**
     * While null, the header hides its metrics card.
     */
    GetFuelData metrics;

    public FuelExpensesAdapter(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(ArrayList<Expenses> items) {
        // Copied, so later edits to the caller's list are not seen without a new setData.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setMetricsData(GetFuelData metrics) {
        this.metrics = metrics;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes before the dummy test, so an item flagged both is drawn as the
        // header.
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
            return new Holder(DataViewFuelExpensesHeaderBinding.inflate(inflater, parent, false).getRoot());
        if (viewType == 1)
            return new Holder(DataViewFuelExpensesDateHeaderBinding.inflate(inflater, parent, false).getRoot());
        return new Holder(DataViewFuelExpensesBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Expenses item = items.get(position);
        if (holder.getItemViewType() == 0) {
            DataViewFuelExpensesHeaderBinding b = DataViewFuelExpensesHeaderBinding.bind(holder.itemView);
            // The metrics card follows whether metrics exist, and the total expenses card is
            // hidden in every case.
            b.metricsCard.setVisibility(metrics != null ? View.VISIBLE : View.GONE);
            b.totalExpensesMetricsCard.setVisibility(View.GONE);
            if (metrics != null) {
                Utils.setPrice(b.totalCostTv, metrics.getTotalCost(), context);
                Utils.setText(b.refuelQtyTv, metrics.getRefuelQuantity());
                Utils.setTextWithDash(b.mileageTv, metrics.getMileage());
            }
            // A new picker callback is made on each click. The range is copied into the fields
            // before the listener runs, so a reload started by -3 sees the new dates.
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
            DataViewFuelExpensesBinding b = DataViewFuelExpensesBinding.bind(holder.itemView);
            Utils.setPrice(b.amountTv, item.getAmount(), context);
            // A missing expense date leaves the date blank.
            b.dateTv.setText(item.getExpenseDate() != null ? Utils.getDateList(item.getExpenseDate()) : "");
            Utils.setTextWithDash(b.fuelExpensesTv, item.getFuelQuantity());
            // The kms row is hidden without a reading, yet its text is still set, so a recycled
            // row does not keep an old value.
            b.kmsLayout.setVisibility(item.getKmReading() != null ? View.VISIBLE : View.GONE);
            Utils.setText(b.kmsTv, item.getKmReading());
            // Bunk name wins over shop name. For example, a null bunk with a shop name shows the
            // shop; with neither, the pump row is hidden.
            String pump = item.getBunkName() != null ? item.getBunkName() : item.getShopName();
            b.pumpNameLayout.setVisibility(pump != null ? View.VISIBLE : View.GONE);
            Utils.setText(b.pumpNameTv, pump);
            // The from-a-trip label shows only for entries that carry a tripId.
            b.fromATripTv.setVisibility(item.getTripId() != null ? View.VISIBLE : View.GONE);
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
