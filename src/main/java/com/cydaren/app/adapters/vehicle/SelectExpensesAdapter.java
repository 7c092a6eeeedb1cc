/*
 * Shows a tappable list of expense types, one display name per row. The tapped type goes to the
 * hosting ActivitySelectDriverExpenses through its select method. Until setData is called the list
 * is empty and nothing is drawn. setData swaps in a new list and redraws every row.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.ui.activities.vehicle.ActivitySelectDriverExpenses;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SelectExpensesAdapter extends RecyclerView.Adapter<SelectExpensesAdapter.SimpleViewHolder> {
    Context context;
    /**
     * Starts empty, so getItemCount returns 0 before the first setData. setData then stores the
     * caller's list itself.
     */
    private ArrayList<ExpensesType> expensesTypeArrayList = new ArrayList<>();
    ActivitySelectDriverExpenses activity;

    public SelectExpensesAdapter(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the context is an
        // ActivitySelectDriverExpenses.
        this.activity = (ActivitySelectDriverExpenses) context;
    }

    @Override
    public int getItemCount() {
        return expensesTypeArrayList.size();
    }

    public void setData(ArrayList<ExpensesType> expensesTypes) {
        this.expensesTypeArrayList = expensesTypes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // Only the ripple container takes the click. The item is fetched at click time using the
        // position captured here, so it is whatever sits at that index when the row is tapped.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.select(expensesTypeArrayList.get(position));
            }
        });

        // Fills the name view with the type's display text.
        holder.nameTv.setText(expensesTypeArrayList.get(position).getDisplay());
        // The number view is hidden on every row, leaving only the display name.
        holder.numberTv.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row uses the data_view_select_consignee layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_select_consignee, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.edit_button)
        ImageButton editButton;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
