/*
 * Shows cashback steps in a single-type RecyclerView, one row per CashbackStepper, and highlights
 * the step whose status is IN_RANGE. The adapter keeps the list passed to its constructor as is,
 * so edits to that list appear once the caller notifies the adapter.
 */
package com.cydaren.app.adapters.fuel_cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.CashbackStepper;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewFuelCashbackBinding;

import java.util.ArrayList;

public class FuelCashbackAdapter extends RecyclerView.Adapter<FuelCashbackAdapter.SimpleViewHolder> {

    ArrayList<CashbackStepper> steps = new ArrayList<>();
    Context context;
    /**
     * Holds the step bound most recently. It is overwritten on every bind and carries no meaning
     * between binds.
     */
    CashbackStepper current;

    public FuelCashbackAdapter(Context context, ArrayList<CashbackStepper> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        current = steps.get(position);
        // Status is compared ignoring case. An IN_RANGE row shows youTv on the color_d6fedb
        // background, and any other or null status resets to white with youTv hidden, so reused
        // holders lose the highlight.
        if(current.getStatus()!=null && current.getStatus().equalsIgnoreCase("IN_RANGE")) {
            holder.binding.youTv.setVisibility(View.VISIBLE);
            holder.binding.topLayout.setBackgroundColor(context.getResources().getColor(R.color.color_d6fedb));
        }else{
            holder.binding.youTv.setVisibility(View.GONE);
            holder.binding.topLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        }

        holder.binding.valueTv.setText(current.getLabel());
        holder.binding.titleTv.setText(current.getNote());
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new SimpleViewHolder(DataViewFuelCashbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewFuelCashbackBinding binding;

        public SimpleViewHolder(DataViewFuelCashbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
