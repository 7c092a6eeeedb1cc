/*
 * Lists expense types for selection, showing each one's display text and description. Data comes
 * only through setData, so the list is empty until the first call. A tap on a row passes that
 * row's position to the hosting ActivitySelectExpenses through select, which picks the entry by
 * index.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.ui.activities.ActivitySelectExpenses;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SelectExpensesAdapter extends RecyclerView.Adapter<SelectExpensesAdapter.SimpleViewHolder> {
    Context context;
    ActivitySelectExpenses activity;
    /**
     * Starts empty, so the adapter shows no rows before setData.
     */
    ArrayList<ExpensesType> expensesTypes =new ArrayList<>();

    public SelectExpensesAdapter(Context context) {
        this.context = context;
        // The context must be an ActivitySelectExpenses, or construction throws
        // ClassCastException.
        activity=(ActivitySelectExpenses)context;
    }

    @Override
    public int getItemCount() {
        return expensesTypes.size();
    }
    /**
     * Copies the given list, so later changes by the caller are not seen until the next call. A
     * null list throws NullPointerException from the ArrayList constructor. Then every row is
     * rebound.
     */
    public void setData(ArrayList<ExpensesType> types)
    {
        this.expensesTypes=new ArrayList<>(types);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        holder.nameTv.setText(expensesTypes.get(position).getDisplay());
        // The description is shown in the view named numberTv.
        holder.numberTv.setText(expensesTypes.get(position).getDescription());

        // The listener is reset on each bind, so a recycled holder always reports its current
        // position.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.select(position);
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_expenses_type_selection, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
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
