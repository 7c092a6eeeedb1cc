/*
 * Lists the vehicles tracked for FASTag expenses under a header row that shows the selected date
 * range and a filter button. setData replaces the rows and setFromToDate stores the range. Both
 * then redraw everything, so the header text follows the latest range. Vehicle rows show number,
 * consumed amount, balance and icon. Tapping a vehicle row opens ActivityFastagDetails with that
 * vehicle's id. Taps on the warning icon and on the filter button are passed to the
 * ListItemSelection given to the constructor. As in the details adapter, view type 1 means header
 * and 2 means vehicle row.
 */
package com.cydaren.app.ui.sms_expenses.trucks.rcv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.ExpenseTrackerVehicle;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.sms_expenses.trucks.details.ActivityFastagDetails;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewTruckFastagExpensesBinding;
import in.cydaren.app.databinding.DataViewTruckFastagExpensesHeaderBinding;

import java.util.ArrayList;

public class TruckFastagExpensesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is replaced whole by setData.
     */
    ArrayList<ExpenseTrackerVehicle> items = new ArrayList<>();

    Context context;
    /**
     * Receives info-icon taps with the row position, and filter taps with position 0.
     */
    ListItemSelection listener;
    /**
     * Both dates are 0 until setFromToDate runs, and are formatted by Utils.dateFilterDate for the
     * header text.
     */
    long fromDate = 0;
    long toDate = 0;

    public TruckFastagExpensesAdapter(Context context, ListItemSelection listItemSelection) {
        this.context = context;
        this.listener = listItemSelection;
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewTruckFastagExpensesBinding binding;

        public SimpleViewHolder(DataViewTruckFastagExpensesBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewTruckFastagExpensesHeaderBinding binding;

        public HeaderHolder(DataViewTruckFastagExpensesHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            DataViewTruckFastagExpensesHeaderBinding binding = DataViewTruckFastagExpensesHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderHolder(binding);
        } else {
            DataViewTruckFastagExpensesBinding binding = DataViewTruckFastagExpensesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SimpleViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The model's isHearder flag decides the type: 1 for the header, 2 for a vehicle row.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isHearder()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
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
     * The rows are copied into a new list before a full refresh. Any exception from the refresh is
     * caught and ignored.
     */
    public void setData(ArrayList<ExpenseTrackerVehicle> items) {
        this.items = new ArrayList<>(items);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * A full refresh is needed because only the header shows these dates, and it is re-bound only
     * when redrawn.
     */
    public void setFromToDate(long fromDate, long toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        try {
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Binds a vehicle row. The click listeners are replaced on every bind, so a reused view never
     * reports an earlier row's position.
     */
    private void bindCustomerLayout(SimpleViewHolder simpleHolder, int position) {
        Utils.setVehicleNumber(items.get(position).getVehicleNumber(), simpleHolder.binding.vehicleTv, context);
        Utils.setPrice(simpleHolder.binding.amountTv, items.get(position).getConsumedAmount(), context);
        Utils.setPrice(simpleHolder.binding.balanceTv, items.get(position).getBalance(), context);
        // The warning icon is made INVISIBLE rather than GONE, so its space in the row layout is
        // kept.
        if (items.get(position).isShowWarningPopup()) {
            simpleHolder.binding.infoIv.setVisibility(View.VISIBLE);
        } else
            simpleHolder.binding.infoIv.setVisibility(View.INVISIBLE);
        // A null balance hides the whole balance block, even though balanceTv was filled above.
        if (items.get(position).getBalance() != null)
            simpleHolder.binding.balanceLayout.setVisibility(View.VISIBLE);
        else
            simpleHolder.binding.balanceLayout.setVisibility(View.GONE);
        ImageUtils.setImage(items.get(position).getIcon(), simpleHolder.binding.logoIv, 100);
        // Puts the row's vehicle id under the "vehicle_id" key and starts the details activity
        // from the adapter's context.
        simpleHolder.binding.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("vehicle_id", items.get(position).getVehicleId());
                Intent intent = new Intent(context, ActivityFastagDetails.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // Hands the position captured at bind time, and the tapped icon view, to the listener.
        simpleHolder.binding.infoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(position, view);
            }
        });
    }

    /**
     * The column titles show only when at least one row follows the header. For example, size 1
     * means header only, so they are GONE.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
        if (items.size() > 1)
            holder.binding.titlesLayout.setVisibility(View.VISIBLE);
        else
            holder.binding.titlesLayout.setVisibility(View.GONE);
        // Builds text such as "<from> - <to>" from the two stored dates.
        holder.binding.filterTv.setText(Utils.dateFilterDate(fromDate) + " - " + Utils.dateFilterDate(toDate));
        holder.binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tags the clicked view with the header item's vehicle id, then reports position 0
                // with that view.
                view.setTag(items.get(position).getVehicleId());
                listener.selectedPosition(0, view);
            }
        });
    }
}
