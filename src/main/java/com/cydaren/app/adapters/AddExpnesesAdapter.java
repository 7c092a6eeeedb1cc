/*
 * Shows a list of Expenses rows in a RecyclerView. Each row has a label, an amount, an optional
 * note, edit and delete buttons, a divider and a charged-to-party tag. The caller supplies rows
 * through setData and receives edit and delete taps as positions through ChargesAdapterInterface.
 * Rows are inflated from data_view_add_deduction and bound by ButterKnife in SimpleViewHolder, and
 * onBindViewHolder sets text and visibility from the Expenses at each position.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.interfaces.ChargesAdapterInterface;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class AddExpnesesAdapter extends  RecyclerView.Adapter<AddExpnesesAdapter.SimpleViewHolder> {
    Context context;
    boolean readOnly;
    /**
     * Private and starting empty, so setData is the only way to change the rows and the count is 0
     * until it is called.
     */
    private ArrayList<Expenses> expensesArrayList =new ArrayList<>();
    ChargesAdapterInterface listener;
    public AddExpnesesAdapter(Context context, boolean readOnly, boolean showBottomList, ChargesAdapterInterface listener) {
        this.context=context;
        this.readOnly=readOnly;
        this.listener=listener;
    }





    @Override
    public int getItemCount() {
        return expensesArrayList.size();
    }

    /**
     * A null list is ignored and the previous rows stay, but notifyDataSetChanged still runs; a
     * non-null list is stored by reference, not copied.
     */
    public void setData(ArrayList<Expenses> changeList){
        if(changeList!=null)
        this.expensesArrayList =changeList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Both the display name and the fallback type go through Utils.getStringValue; the display
        // name is chosen only when it has non-whitespace text.
        if (expensesArrayList.get(position).getDisplayName()!=null && expensesArrayList.get(position).getDisplayName().trim().length()>0){
            holder.typeTv.setText(Utils.getStringValue(expensesArrayList.get(position).getDisplayName(), context));
        }else{
            holder.typeTv.setText(Utils.getStringValue(expensesArrayList.get(position).getType(), context));

        }
        // The amount is converted to text by concatenation and passed to Utils.setPrice.
        Utils.setPrice(holder.amountTv,expensesArrayList.get(position).getAmount()+"",context);
        // The note shows for any non-null, non-empty description, including one of only spaces,
        // since it is not trimmed.
        if(expensesArrayList.get(position).getDescription()!=null && expensesArrayList.get(position).getDescription().length()>0){
            holder.notesTv.setVisibility(View.VISIBLE);
            holder.notesTv.setText(expensesArrayList.get(position).getDescription());
        }else{
            holder.notesTv.setVisibility(View.GONE);
        }
        if(position== expensesArrayList.size()-1){
            holder.lineView.setVisibility(View.VISIBLE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time and passed to the listener as an index into
        // expensesArrayList.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position);

            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position);

            }
        });
        // In read-only mode a billable expense loses edit and delete while a non-billable one
        // keeps both; outside read-only mode every row shows both, and each branch sets both
        // buttons because holders are recycled.
        if(readOnly){
            if(expensesArrayList.get(position).isBillable()){
                holder.deleteButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.GONE);
            }else{
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
            }
        }else{
            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // Only the last row hides its divider: with four expenses, position 3 hides it and
        // positions 0 to 2 show it.
        if(position== expensesArrayList.size()-1){
            holder.lineView.setVisibility(View.GONE);

        }else{
            holder.lineView.setVisibility(View.VISIBLE);

        }
        // The tag shows when the expense is billable or its parent type equals CHARGES in any
        // letter case, for example "Charges". A non-billable expense whose parent type is null
        // hides it.
        if(expensesArrayList.get(position).isBillable()||
                (expensesArrayList.get(position).getTransactionParentType()!=null&&
                        expensesArrayList.get(position).getTransactionParentType().equalsIgnoreCase("CHARGES"))){
            holder.chargedToPartyTv.setVisibility(View.VISIBLE);
        }else{
            holder.chargedToPartyTv.setVisibility(View.GONE);
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_add_deduction, parent, false);
        return new SimpleViewHolder(itemView);
    }

    /**
     * ButterKnife.bind fills each field from the inflated row by the id in its annotation, so
     * data_view_add_deduction must contain all of these ids.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.amount_tv)
        TextView  amountTv;

        @BindView(R.id.edit_button)
        MaterialRippleLayout editButton;

        @BindView(R.id.delete_button)
        MaterialRippleLayout deleteButton;

        @BindView(R.id.notes_tv)
        TextView  notesTv;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.charged_to_party_tv)
        TextView chargedToPartyTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
