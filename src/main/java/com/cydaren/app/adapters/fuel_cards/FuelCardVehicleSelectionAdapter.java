/*
 * Lists fuel card trucks in a RecyclerView made of label rows, truck rows and a footer row.
 * setData swaps in a copy of the list and the more-button flag, then refreshes on the UI thread
 * through the hosting activity. getItemViewType picks label, footer or truck from the Truck flags,
 * and each bind method fills its binding from the Truck at that position. Taps go back through
 * ListItemSelection as a position, as a position with a null view, or as the code -9.
 */
package com.cydaren.app.adapters.fuel_cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewFuelCardTruckItemBinding;
import in.cydaren.app.databinding.DataViewFuelCardVehiclesFooterBinding;
import in.cydaren.app.databinding.DataViewMarketTruckLableBinding;

import java.util.ArrayList;

public class FuelCardVehicleSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Truck> trucks = new ArrayList<>();
    Context context;
    ListItemSelection listener;
    boolean loading = false, showMoreButton = true;
    SharedPrefUtils prefUtils;
    /**
     * Cast from the constructor's context, so that context must be a BaseActivity or construction
     * fails with a ClassCastException.
     */
    BaseActivity activity;

    public FuelCardVehicleSelectionAdapter(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
        this.activity=(BaseActivity)context;
        this.prefUtils = SharedPrefUtils.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return trucks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isHeader is tested first, so a truck flagged as both header and footer binds as a label.
        // Codes 1, 2 and 3 must match onCreateViewHolder and onBindViewHolder.
        if (trucks.get(position).isHeader()) {
            return 1;
        }
        if (trucks.get(position).isTableFooter()) {
            return 2;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            bindEmptyLayout((EmptyHolder) holder, position);
        } else if (holder.getItemViewType() == 2) {
            bindFooterLayout((FooterHolder) holder, position);
        } else {
            bindTruckLayout((SimpleViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            return new EmptyHolder(DataViewMarketTruckLableBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }
        if (viewType == 2) {
            return new FooterHolder(DataViewFuelCardVehiclesFooterBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }
        return new SimpleViewHolder(DataViewFuelCardTruckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The list and flag are replaced on the calling thread, while notifyDataSetChanged is posted
     * through runOnUiThread. The new showMoreButton value takes effect when the footer row is next
     * bound.
     */
    public void setData(ArrayList<Truck> trucks, boolean moreButton) {
        showMoreButton = moreButton;
        this.trucks = new ArrayList<>(trucks);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              notifyDataSetChanged();
            }
        });

    }

    /**
     * Fills a truck row. All three taps report the position, but the recharge button passes a null
     * view, which lets the listener tell it apart from the details and activate taps that pass
     * their view.
     */
    private void bindTruckLayout(SimpleViewHolder holder, int position) {

        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               listener.selectedPosition(position,view);
            }
        });
        holder.binding.rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               listener.selectedPosition(position,null);
            }
        });
        holder.binding.activeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(position,view);
            }
        });
        // Every optional view is reset to hidden first, so a recycled holder does not keep another
        // status's buttons or description.
        holder.binding.balanceTv.setVisibility(View.GONE);
        holder.binding.desTv.setVisibility(View.GONE);
        holder.binding.activeButton.setVisibility(View.GONE);
        holder.binding.rechargeButton.setVisibility(View.GONE);
        holder.binding.buttonNext.setVisibility(View.GONE);
        // Status is matched ignoring case. A null or unknown status leaves every optional view
        // hidden and shows only the vehicle number. Active shows the balance and the recharge
        // button, inactive shows the truck's own message, and new shows the activate button with
        // the link prompt.
        if(trucks.get(position).getStatus()!=null){
            if(trucks.get(position).getStatus().equalsIgnoreCase("active")) {
                holder.binding.numberTv1.setTextColor(context.getResources().getColor(R.color.color_2c5de5));
                holder.binding.balanceTv.setVisibility(View.VISIBLE);
                holder.binding.desTv.setVisibility(View.GONE);
                holder.binding.rechargeButton.setVisibility(View.VISIBLE);
                Utils.setPrice(holder.binding.balanceTv,trucks.get(position).getBalance(),context);
                holder.binding.desTv.setText(context.getResources().getString(R.string.available_for_recharge));
            }else if(trucks.get(position).getStatus().equalsIgnoreCase("inactive")){
                holder.binding.numberTv1.setTextColor(context.getResources().getColor(R.color.colour_ff3f3f));
                holder.binding.desTv.setText(trucks.get(position).getMessage());
                holder.binding.desTv.setVisibility(View.VISIBLE);
            }else if(trucks.get(position).getStatus().equalsIgnoreCase("new")){
                holder.binding.numberTv1.setTextColor(context.getResources().getColor(R.color.colour_fc6f08));
                holder.binding.activeButton.setVisibility(View.VISIBLE);
                holder.binding.desTv.setText(context.getResources().getString(R.string.click_to_link_the_truck));
                holder.binding.desTv.setVisibility(View.VISIBLE);
            }
        }
        // The vehicle number is set for every status, including null.
        Utils.setVehicleNumber(trucks.get(position).getVehicleNumber(),holder.binding.numberTv,holder.binding.numberTv1);
    }

    /**
     * Label rows reuse the truck's vehicle number field as the text shown in dateTv.
     */
    private void bindEmptyLayout(EmptyHolder holder, int position) {
        holder.binding.dateTv.setText(trucks.get(position).getVehicleNumber());
    }

    /**
     * The footer hides the more button first, then shows it only when showMoreButton was true at
     * the last setData. The pumps button reports the footer's position, and the more button
     * reports the code -9.
     */
    private void bindFooterLayout(FooterHolder holder, int position) {
        holder.binding.moreButton.setVisibility(View.GONE);
        if (showMoreButton)
            holder.binding.moreButton.setVisibility(View.VISIBLE);
        holder.binding.pumpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(position,view);
            }
        });
        holder.binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectedPosition(-9,view);
            }
        });
        // The count and the text are joined with a space; for example, a bunk count of 1200 gives
        // "1200 " followed by the supported_diesel_pumps_in_india string.
        holder.binding.pumpsCountTv.setText(trucks.get(position).getNumberOfBunks() + " " + context.getResources().getString(R.string.supported_diesel_pumps_in_india));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewFuelCardTruckItemBinding binding;

        public SimpleViewHolder(DataViewFuelCardTruckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for label rows, built from the market truck label binding.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        private DataViewMarketTruckLableBinding binding;

        public EmptyHolder(DataViewMarketTruckLableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        private DataViewFuelCardVehiclesFooterBinding binding;

        public FooterHolder(DataViewFuelCardVehiclesFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
