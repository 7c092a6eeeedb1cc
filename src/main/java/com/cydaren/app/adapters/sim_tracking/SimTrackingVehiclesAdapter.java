/*
 * Shows a list of trucks in a RecyclerView. Each row gets the formatted vehicle number, either the
 * driver's details or an add-driver view, and a coloured tracking-status badge. setData swaps in a
 * new list and triggers a full redraw. onCreateViewHolder inflates a view-binding row, and
 * onBindViewHolder fills it from the truck at that position. A tap on a row's details view goes to
 * the ListItemSelection passed to the constructor, along with the position and the tapped view.
 */
package com.cydaren.app.adapters.sim_tracking;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewSimTrackingVehiclesBinding;

import java.util.ArrayList;

public class SimTrackingVehiclesAdapter extends RecyclerView.Adapter<SimTrackingVehiclesAdapter.SimpleViewHolder> {

    Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData is first called.
     */
    ArrayList<Truck> trucks = new ArrayList<>();
    ListItemSelection selectionListener;


    public SimTrackingVehiclesAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;

    }

    @Override
    public int getItemCount() {
        return trucks.size();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later edits to that list
     * appear on the next bind. getItemCount calls size() on it, so it must not be null.
     */
    public void setData(ArrayList<Truck> trucks){
        this.trucks = trucks;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        holder.binding.numberTv.setText(Utils.getTruckString(trucks.get(position).getVehicleNumber()));
        // A null driver id hides the driver block and shows the add-driver view. Both visibilities
        // are set in each branch because a holder reused from another row may have either one
        // showing.
        if(trucks.get(position).getDriverId() == null){
            holder.binding.driverLayout.setVisibility(View.GONE);
            holder.binding.addDriverToTruck.setVisibility(View.VISIBLE);
        }else {
            holder.binding.driverLayout.setVisibility(View.VISIBLE);
            holder.binding.addDriverToTruck.setVisibility(View.GONE);

            holder.binding.driverMobileTv.setText(trucks.get(position).getDriverNumber());
            holder.binding.driverNameTv.setText(trucks.get(position).getDriverName());
        }

        // The text is set before the null check, so Utils.capitalize is called even when there is
        // no status. In that case the view is hidden just below.
        holder.binding.statusTv.setText(Utils.capitalize(trucks.get(position).getTracking_status()));
        if(trucks.get(position).getTracking_status() != null){
            holder.binding.statusTv.setVisibility(View.VISIBLE);

            // Matching ignores case, so "Tracking" and "TRACKING" get the same colours. Any
            // non-null status other than the four named falls to the last branch, which uses the
            // same colours as "pending".
            if(trucks.get(position).getTracking_status() != null && trucks.get(position).getTracking_status().equalsIgnoreCase("expired")){
                holder.binding.statusTv.setTextColor(Color.parseColor("#606060"));
                holder.binding.statusTv.setBackgroundResource(R.drawable.rounded_efefef);
            }else if(trucks.get(position).getTracking_status() != null && trucks.get(position).getTracking_status().equalsIgnoreCase("pending")){
                holder.binding.statusTv.setTextColor(Color.parseColor("#e86825"));
                holder.binding.statusTv.setBackgroundResource(R.drawable.rounded_ffe1be);
            }else if(trucks.get(position).getTracking_status() != null && trucks.get(position).getTracking_status().equalsIgnoreCase("rejected")){
                holder.binding.statusTv.setTextColor(Color.parseColor("#d71e1d"));
                holder.binding.statusTv.setBackgroundResource(R.drawable.rounded_fce9e9);
            }else if(trucks.get(position).getTracking_status() != null && trucks.get(position).getTracking_status().equalsIgnoreCase("tracking")){
                holder.binding.statusTv.setTextColor(Color.parseColor("#2c5de5"));
                holder.binding.statusTv.setBackgroundResource(R.drawable.rounded_edf1fd);
            }else{
                holder.binding.statusTv.setTextColor(Color.parseColor("#e86825"));
                holder.binding.statusTv.setBackgroundResource(R.drawable.rounded_ffe1be);
            }

        }else {
            holder.binding.statusTv.setVisibility(View.GONE);
        }


        // The listener captures the position passed to this bind, so the callback reports the
        // index the row had when it was last bound.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position,view);
            }
        });


   }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new SimpleViewHolder(DataViewSimTrackingVehiclesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Holds the row's view binding so each bind reaches the views through fields instead of
     * looking them up by id.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewSimTrackingVehiclesBinding binding;

        public SimpleViewHolder(DataViewSimTrackingVehiclesBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

    }

}
