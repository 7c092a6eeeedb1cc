/*
 * Shows one row per available report with its display text. A tap on a row's details view is
 * passed to the ListItemSelection listener with that row's position and the tapped view.
 */
package com.cydaren.app.adapters.generic_reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.AvailableReport;
import com.cydaren.app.interfaces.ListItemSelection;

import in.cydaren.app.databinding.DataViewGenericReportListBinding;

import java.util.ArrayList;

public class GenericReportsListAdapter extends RecyclerView.Adapter<GenericReportsListAdapter.SimpleViewHolder> {

    /**
     * Empty until setDate is called, so the list shows no rows at first.
     */
    ArrayList<AvailableReport> reports = new ArrayList<>();
    Context context;
    ListItemSelection listener;

    public GenericReportsListAdapter(Context context, ListItemSelection listItemSelection) {
        this.context = context;
        listener = listItemSelection;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Keeps the caller's list by reference and redraws every row, so later edits to that list show
     * up only after another notify.
     */
    public void setDate(ArrayList<AvailableReport> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.binding.nameTv.setText(reports.get(position).getDisplayText());

        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `position` is captured at bind time and is the value the listener receives.
                listener.selectedPosition(position, view);
            }
        });
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(DataViewGenericReportListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private DataViewGenericReportListBinding binding;

        public SimpleViewHolder(DataViewGenericReportListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
