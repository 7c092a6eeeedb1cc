/*
 * Binds a list of ExpenseTrackerVehicle rows into a RecyclerView as one header row plus vehicle
 * rows that show the recharged and used amounts. getItemViewType reads each row's isHearder flag
 * to pick type 1 or 2. onCreateViewHolder inflates the binding for that type, and onBindViewHolder
 * casts back to the matching holder. The owner replaces the rows with setData and the header's
 * date range with setFromToDate, and each call redraws every row.
 */
package com.cydaren.app.ui.sms_expenses.reports.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.ExpenseTrackerVehicle;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewTruckFastagReportsBinding;
import in.cydaren.app.databinding.DataViewTruckFastagReportsHeaderBinding;

import java.util.ArrayList;

public class TruckFastagReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * setData replaces this with a copy of the caller's list, so later changes to that list show
     * here only after another setData call.
     */
    ArrayList<ExpenseTrackerVehicle> vehicles = new ArrayList<>();
    /**
     * Epoch values that Utils.dateFilterDate formats for the header's range label; both stay 0
     * until setFromToDate is called.
     */
    long  fromDate = 0 ;
    long toDate = 0 ;

    ListItemSelection selectionListener;

    public TruckFastagReportsAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is what getItemViewType returns for header rows; any other value gets the vehicle
        // row layout.
        if (viewType == 1)
            return new HeaderHolder(DataViewTruckFastagReportsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new SimpleViewHolder(DataViewTruckFastagReportsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (vehicles.get(position).isHearder())
            return 1;
        return 2;
    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {

        // With a single item the header has no vehicle rows beneath it, so the column titles and
        // metrics are hidden.
        if (vehicles.size() > 1) {
            holder.binding.titlesLayout.setVisibility(View.VISIBLE);
            holder.binding.metricsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.titlesLayout.setVisibility(View.GONE);
            holder.binding.metricsLayout.setVisibility(View.GONE);
        }

        // The header shows its own row's consumed amount and count, not a sum over the other rows.
        Utils.setPrice(holder.binding.amountTv, vehicles.get(position).getConsumedAmount(), context);


        holder.binding.countTv.setText(""+vehicles.get(position).getCount());


        holder.binding.filterTv.setText(Utils.dateFilterDate(fromDate) + " - " + Utils.dateFilterDate(toDate));

        holder.binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports position 0 whatever the header's adapter position is.
                selectionListener.selectedPosition(0, v);

            }
        });
    }

    private void bindCustomerLayout(SimpleViewHolder holder, int position) {
        Utils.setVehicleNumber(vehicles.get(position).getVehicleNumber(), holder.binding.vehicleNumTv, context);

        // A null recharge or consumed amount shows "--", so Utils.setPrice is only called with a
        // non-null amount.
        if(vehicles.get(position).getRechargeAmount() != null) {
            Utils.setPrice(holder.binding.rechargedAmountTv, vehicles.get(position).getRechargeAmount(), context);
        }else {
            holder.binding.rechargedAmountTv.setText("--");
        }

        if(vehicles.get(position).getConsumedAmount() != null) {
            Utils.setPrice(holder.binding.usedAmountTv, vehicles.get(position).getConsumedAmount(), context);
        }else {
            holder.binding.usedAmountTv.setText("--");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1)
            bindHeaderLayout((HeaderHolder) holder, position);
        else
            bindCustomerLayout((SimpleViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return vehicles.size();
    }


    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewTruckFastagReportsHeaderBinding binding;

        public HeaderHolder(DataViewTruckFastagReportsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        DataViewTruckFastagReportsBinding binding;

        public SimpleViewHolder(DataViewTruckFastagReportsBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }
    public void setData(ArrayList<ExpenseTrackerVehicle> data) {
        vehicles = new ArrayList<>(data);
        // Any exception from notifyDataSetChanged is caught and dropped, and the new list stays in
        // place either way.
        try {
            notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }

    /**
     * All rows are redrawn, not only the header, because the range is read only when
     * bindHeaderLayout runs.
     */
    public void setFromToDate(long fromDate,long toDate) {
        this.fromDate=fromDate;
        this.toDate=toDate;
        try {
            notifyDataSetChanged();
        } catch (Exception ex) {

        }
    }
}
