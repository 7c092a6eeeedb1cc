/*
 * Shows a list of Charges rows in a RecyclerView. Each row has a label, an amount, an optional
 * note, edit and delete buttons, a divider and a charged-to-party tag. The caller supplies the
 * list through setData and gets edit and delete taps back as row positions through
 * ChargesAdapterInterface. Each row is inflated from data_view_add_deduction and bound by
 * ButterKnife in SimpleViewHolder, then onBindViewHolder sets text and visibility from the Charges
 * at that position.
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
import com.cydaren.app.datamodels.Charges;
import com.cydaren.app.interfaces.ChargesAdapterInterface;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class AddChargesAdapter extends  RecyclerView.Adapter<AddChargesAdapter.SimpleViewHolder> {
    Context context;
    /**
     * When true, edit and delete are hidden on billable rows only; when false they show on every
     * row.
     */
    boolean readOnly;
    /**
     * Starts empty so getItemCount returns 0 before setData runs; setData replaces this reference
     * with the caller's own list instead of copying it.
     */
    ArrayList<Charges> charges=new ArrayList<>();
    ChargesAdapterInterface listener;
    public AddChargesAdapter(Context context,boolean readOnly,boolean showBottomList, ChargesAdapterInterface listener) {
        this.context=context;
        this.readOnly=readOnly;
        this.listener=listener;
    }





    @Override
    public int getItemCount() {
        return charges.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row, so later edits to that list appear
     * only after another notify call.
     */
    public void setData(ArrayList<Charges> changeList){
        this.charges=changeList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.typeTv.setText(Utils.getStringValue(charges.get(position).getType(), context));
        // The amount becomes text by string concatenation before Utils.setPrice puts it on
        // amountTv.
        Utils.setPrice(holder.amountTv,charges.get(position).getAmount()+"",context);
        // A display name is used only if it has non-whitespace text; a name of "  " falls back to
        // the type passed through Utils.getStringValue.
        if (charges.get(position).getDisplayName()!=null && charges.get(position).getDisplayName().trim().length()>0){
            holder.typeTv.setText(charges.get(position).getDisplayName());

        }else{
            holder.typeTv.setText(Utils.getStringValue(charges.get(position).getType(), context));

        }
        // The note is hidden when the description is null or empty; it is not trimmed, so a
        // description of only spaces still shows.
        if(charges.get(position).getDescription()!=null && charges.get(position).getDescription().length()>0){
            holder.notesTv.setVisibility(View.VISIBLE);
            holder.notesTv.setText(charges.get(position).getDescription());
        }else{
            holder.notesTv.setVisibility(View.GONE);
        }
        if(position==charges.size()-1){
            holder.lineView.setVisibility(View.VISIBLE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // The position is captured when the row is bound and handed to the listener, which
        // resolves it against the same list the adapter holds.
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
        // Recycled holders keep earlier visibility, so every branch sets both buttons. Example:
        // with readOnly true, a billable charge shows neither button and a non-billable one shows
        // both.
        if(readOnly){
            if(charges.get(position).isBillable()){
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

        // Only the last row hides its divider: with three charges, position 2 hides line_view
        // while positions 0 and 1 show it.
        if(position==charges.size()-1){
            holder.lineView.setVisibility(View.GONE);

        }else{
            holder.lineView.setVisibility(View.VISIBLE);

        }
        // The charged-to-party tag follows isBillable alone, whatever readOnly is.
        if(charges.get(position).isBillable()){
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
     * ButterKnife.bind fills these fields by id from the inflated row, so every id below must
     * exist in data_view_add_deduction.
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
