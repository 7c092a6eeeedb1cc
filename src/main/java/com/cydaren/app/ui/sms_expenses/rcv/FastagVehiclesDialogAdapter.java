/*
 * Shows one row per vehicle in a dialog list, with its number, the toll amount used and the amount
 * recharged. onCreateViewHolder inflates the row binding and wraps it in SimpleViewHolder.
 * onBindViewHolder passes that holder to bindLayout, which reads the vehicle at the same position
 * from the list given to the constructor.
 */
package com.cydaren.app.ui.sms_expenses.rcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.ExpenseTrackerVehicle;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.DataViewFastagVehiclesInfoDialogBinding;

import java.util.ArrayList;

public class FastagVehiclesDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<ExpenseTrackerVehicle> vehicles = new ArrayList<>();
    Context context;




    /**
     * Keeps the caller's list object instead of a copy, so the item count and the rows follow
     * whatever that list holds when the view is laid out.
     */
    public FastagVehiclesDialogAdapter(Context c, ArrayList<ExpenseTrackerVehicle> data) {
        context = c;
        vehicles = data;
    }

    /**
     * Both amount fields are written on every bind, with "--" for a null amount, so a recycled row
     * never keeps the figure of a vehicle bound earlier.
     */
    private void bindLayout(final SimpleViewHolder holder, int position) {


        if (vehicles.get(position).getConsumedAmount()!=null){
            Utils.setPrice(holder.binding.usedTollTv,vehicles.get(position).getConsumedAmount(),context);
        }else holder.binding.usedTollTv.setText("--");

        if (vehicles.get(position).getRechargeAmount()!=null){
            Utils.setPrice(holder.binding.rechargedTv,vehicles.get(position).getRechargeAmount(),context);
        }else holder.binding.rechargedTv.setText("--");
        Utils.setVehicleNumber(vehicles.get(position).getVehicleNumber(), holder.binding.vehicleNumTv, context);





    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever returns SimpleViewHolder.
        bindLayout((SimpleViewHolder) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DataViewFastagVehiclesInfoDialogBinding binding = DataViewFastagVehiclesInfoDialogBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        DataViewFastagVehiclesInfoDialogBinding binding;

        public SimpleViewHolder(DataViewFastagVehiclesInfoDialogBinding data) {
            super(data.getRoot());
            this.binding = data;


        }


    }
}
