/*
 * Lists expense reasons for a driver transaction, where items flagged as head act as section
 * titles and the others are tappable entries. Every row uses one layout, and onBindViewHolder
 * switches between the title view and the entry view by hiding one of them. A tap on an entry
 * reports its position through ListItemSelection, and dividers are dropped before each section
 * title and after the last item.
 */
package com.cydaren.app.adapters.driver;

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
import com.cydaren.app.interfaces.ListItemSelection;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SelectTransactionReasonAdapter extends RecyclerView.Adapter<SelectTransactionReasonAdapter.SimpleViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until setData is called.
     */
    private ArrayList<ExpensesType> expensesTypeArrayList = new ArrayList<>();
    Context context;
    ListItemSelection listener;

    public SelectTransactionReasonAdapter(Context context, ListItemSelection listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return expensesTypeArrayList.size();
    }

    public  void setData(ArrayList<ExpensesType> expensesTypeArrayList){
        // Keeps the caller's list itself, not a copy, so later changes made by the caller show up
        // here only after notifyDataSetChanged.
        this.expensesTypeArrayList = expensesTypeArrayList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // A heading row hides the whole entry layout and gets no new click listener; the entry
        // layout keeps any listener from an earlier bind, but it is not visible.
        if(expensesTypeArrayList.get(position).isHead()){
            holder.parentLayout.setVisibility(View.GONE);
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.headerTv.setText(expensesTypeArrayList.get(position).getDisplay());
        }else{
            holder.parentLayout.setVisibility(View.VISIBLE);
            holder.headerTv.setVisibility(View.GONE);
            // The position is captured when bound, and notifyDataSetChanged in setData rebinds
            // rows so it stays current.
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectedPosition(position, v);
                }
            });
            holder.nameTv.setText(expensesTypeArrayList.get(position).getDisplay());
            // The shared layout has a number and an edit button that reason rows never show.
            holder.numberTv.setVisibility(View.GONE);
            holder.editButton.setVisibility(View.GONE);
        }


        // The divider is dropped on the last item and on any item followed by a heading; for
        // example, with items [head, a, b, head, c], the divider shows only under a.
        if(position == expensesTypeArrayList.size()-1){
            holder.lineView.setVisibility(View.GONE);
        }else{
            if(expensesTypeArrayList.size()>position+1){
                if(expensesTypeArrayList.get(position+1).isHead()){
                    holder.lineView.setVisibility(View.GONE);
                }else{
                    holder.lineView.setVisibility(View.VISIBLE);
                }
            }else{
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both headings and entries use this one layout, so there is only one view type.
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
        @BindView(R.id.header_tv)
        TextView headerTv;


        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
