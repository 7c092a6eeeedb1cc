/*
 * Displays a list of expenses one row per entry, with the display name as plain text and the
 * amount passed through the shared price formatter. The list reference is kept as given, so later
 * changes to it appear only after a notify call.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

/**
 * Shows each expense of a vehicle with its display name and amount.
 */
public class VehicleExpensesSummeryAdapter extends RecyclerView.Adapter<VehicleExpensesSummeryAdapter.SimpleViewHolder> {
    Context context;
    /**
     * Must be non-null, since getItemCount calls size on it directly.
     */
    ArrayList<Expenses> expenses;

    public VehicleExpensesSummeryAdapter(Context ctx, ArrayList<Expenses> expenses) {
        this.context = ctx;
        this.expenses = expenses;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int pass) {

        // Appending "" turns a null display name into the text "null" instead of throwing. The
        // amount is also converted to a string before Utils.setPrice writes it into amountTv.
        holder.nameTv.setText(expenses.get(pass).getDisplayName() + "");
        Utils.setPrice(holder.amountTv, expenses.get(pass).getAmount() + "", context);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_vehicle_expenses, parent, false);
        return new SimpleViewHolder(itemView);
    }

}
