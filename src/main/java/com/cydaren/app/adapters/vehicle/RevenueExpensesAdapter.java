/*
 * Lists revenue items, one row per item, showing the start date, the route from origin to
 * destination, and the amount. The list given to the constructor is used directly and there is no
 * setter, so rows reflect whatever that list holds when RecyclerView asks.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.RevenueItem;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class RevenueExpensesAdapter extends RecyclerView.Adapter<RevenueExpensesAdapter.SimpleViewHolder> {
    Context context;
    /**
     * Must not be null, since getItemCount and onBindViewHolder index it without a check.
     */
    ArrayList<RevenueItem> revenueItems;

    public RevenueExpensesAdapter(Context context, ArrayList<RevenueItem> revenueItems) {
        this.context = context;
        this.revenueItems = revenueItems;
    }

    @Override
    public int getItemCount() {
        return revenueItems.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // Concatenating with an empty string turns the start date into text, whatever its type.
        holder.dateTv.setText("" + revenueItems.get(position).getStartDate());
        // Joins the two ends with a spaced dash. Origin "X" and destination "Y" give "X - Y", and
        // a null end shows as "null".
        holder.cityTv.setText(revenueItems.get(position).getOriginLocation() + " - " + revenueItems.get(position).getDestinationLocation());
        // Utils.setPrice formats the amount and writes it into the view, using the context.
        Utils.setPrice(holder.amountTv, revenueItems.get(position).getAmount(), context);
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_revenue_summery, parent, false);
        return new SimpleViewHolder(view);
    }


    /**
     * Holds the three text views of one row; the ButterKnife.bind call in the constructor fills
     * them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
