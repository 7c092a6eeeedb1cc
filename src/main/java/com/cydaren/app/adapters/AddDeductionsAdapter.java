/*
 * Shows a list of Deduction rows in a RecyclerView. Each row has a label, an amount, an optional
 * note, edit and delete buttons and a divider. The caller hands in the list through setData and
 * gets edit and delete taps back as row positions through ChargesAdapterInterface. Rows are
 * inflated from data_view_add_deduction and bound by ButterKnife in SimpleViewHolder, and
 * onBindViewHolder fills each one from the Deduction at that position.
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
import com.cydaren.app.datamodels.Deduction;
import com.cydaren.app.interfaces.ChargesAdapterInterface;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class AddDeductionsAdapter extends  RecyclerView.Adapter<AddDeductionsAdapter.SimpleViewHolder> {
    Context context;
    boolean readOnly;
    /**
     * Public, so outside code can read or change the rows directly; such changes appear only after
     * a notify call. Starts empty, so the count is 0 before setData.
     */
    public ArrayList<Deduction> deductionArrayList =new ArrayList<>();
    ChargesAdapterInterface listener;
    public AddDeductionsAdapter(Context context, boolean readOnly, boolean showBottomList, ChargesAdapterInterface listener) {
        this.context=context;
        this.readOnly=readOnly;
        this.listener=listener;
    }





    @Override
    public int getItemCount() {
        return deductionArrayList.size();
    }

    /**
     * Stores the caller's list reference, not a copy, and redraws every row.
     */
    public void setData(ArrayList<Deduction> changeList){
        this.deductionArrayList =changeList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Label priority is a non-blank display name, then type, then transaction parent type. If
        // all three are empty, the label is cleared.
        if (deductionArrayList.get(position).getDisplayName()!=null && deductionArrayList.get(position).getDisplayName().trim().length()>0){
            holder.typeTv.setText(deductionArrayList.get(position).getDisplayName());
        }else if(deductionArrayList.get(position).getType()!=null) {
            holder.typeTv.setText(Utils.getStringValue(deductionArrayList.get(position).getType(), context));
        }else if(deductionArrayList.get(position).getTransactionParentType()!=null) {
            holder.typeTv.setText(Utils.getStringValue(deductionArrayList.get(position).getTransactionParentType(), context));
        }else{
            holder.typeTv.setText("");
        }
        // The amount is turned into text by concatenation before Utils.setPrice shows it.
        Utils.setPrice(holder.amountTv,deductionArrayList.get(position).getAmount()+"",context);
        // Notes show only for a non-null, non-empty description; spaces alone count as text
        // because nothing is trimmed.
        if(deductionArrayList.get(position).getDescription()!=null && deductionArrayList.get(position).getDescription().length()>0){
            holder.notesTv.setVisibility(View.VISIBLE);
            holder.notesTv.setText(deductionArrayList.get(position).getDescription());
        }else{
            holder.notesTv.setVisibility(View.GONE);
        }
        if(position== deductionArrayList.size()-1){
            holder.lineView.setVisibility(View.VISIBLE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // The listener receives the position captured when this row was bound, as an index into
        // deductionArrayList.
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
        // Read-only mode hides both buttons on every row with no per-row exception; since holders
        // are recycled, both branches set both buttons.
        if(readOnly){
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }else{
            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // The divider is hidden only on the final row: with two deductions, position 1 hides it
        // and position 0 shows it.
        if(position== deductionArrayList.size()-1){
            holder.lineView.setVisibility(View.GONE);

        }else{
            holder.lineView.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_add_deduction, parent, false);
        return new SimpleViewHolder(itemView);
    }

    /**
     * Binds the shared row layout's ids except the charged-to-party view, which this adapter never
     * touches.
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

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
