/*
 * A RecyclerView adapter for a flat list of expense types, where items flagged as head become
 * section header rows and all other items become tappable rows. getItemViewType returns 1 or 2
 * from that flag, and onCreateViewHolder and onBindViewHolder branch on the same numbers, so the
 * holder type always matches the item. Tapping a normal row hands its adapter position and the
 * tapped view to the selection listener. setData swaps in a copy of the caller's list and redraws
 * every row.
 */
package com.cydaren.app.adapters.expenses.trucks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.activities.invoices.ActivityInvoices;

import in.cydaren.app.databinding.DataViewCommonVehicleExpensesBinding;
import in.cydaren.app.databinding.DataViewCommonVehicleExpensesHeaderBinding;

import java.util.ArrayList;

public class TruckExpensesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<ExpensesType> items = new ArrayList<>();
    ListItemSelection selectionListener;
    ActivityInvoices invoicesActivity;

    String filterText = "";

    public TruckExpensesAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        // The cast happens only when the context is an ActivityInvoices; for any other context the
        // field stays null.
        if (context instanceof ActivityInvoices){
            this.invoicesActivity = (ActivityInvoices) context;
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for head items; every other value gets the normal row
        // layout.
        if (viewType == 1) {
            return new HeaderHolder(DataViewCommonVehicleExpensesHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new SimpleViewHolder(DataViewCommonVehicleExpensesBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder's own view type keeps each cast in line with the holder built in
        // onCreateViewHolder for that type.
        if (holder.getItemViewType() == 1) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            bindHeaderLayout(headerHolder, position);
        } else {
            SimpleViewHolder myHolder = (SimpleViewHolder) holder;
            bindCustomerLayout(myHolder, position);
        }
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewCommonVehicleExpensesBinding binding;
        public SimpleViewHolder(DataViewCommonVehicleExpensesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        DataViewCommonVehicleExpensesHeaderBinding binding;
        public HeaderHolder(DataViewCommonVehicleExpensesHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {
        holder.binding.headerTv.setText(items.get(position).getDisplay());

    }

    private void bindCustomerLayout(SimpleViewHolder holder, int position) {
        holder.binding.nameTv.setText(items.get(position).getDisplay());

        // A new listener is attached on every bind, so a recycled row reports the position it was
        // last bound to, which is an index into items.
        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionListener.selectedPosition(position, view);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [head "Fuel", "Diesel", "AdBlue"], positions 0, 1 and 2 get types 1, 2 and 2.
        if (items.get(position).isHead()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(ArrayList<ExpensesType> _list) {
        // The new ArrayList holds the same element references, but later adds or removes on the
        // caller's list do not change what the adapter shows.
        items = new ArrayList<>(_list);
        // Any exception thrown by the refresh is swallowed, and items has already been replaced by
        // then.
        try {
            notifyDataSetChanged();
        } catch (Exception ee) {

        }
    }
}
