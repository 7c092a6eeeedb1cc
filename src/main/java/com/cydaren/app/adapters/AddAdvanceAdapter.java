/*
 * Lists advance payments in a RecyclerView. Each row shows the payment mode, date and amount, plus
 * a reference and notes when present. The edit and delete buttons report the row's index to
 * ChargesAdapterInterface, and both are hidden when the adapter is read-only. The data comes from
 * setData, which keeps the caller's list itself, so the caller and the adapter share one list.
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
import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.interfaces.ChargesAdapterInterface;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class AddAdvanceAdapter extends RecyclerView.Adapter<AddAdvanceAdapter.SimpleViewHolder> {


    Context context;
    ArrayList<Advance> advances = new ArrayList<>();
    ChargesAdapterInterface chargesListener;
    /**
     * Fixed at construction; it decides on every bind whether the edit and delete buttons show.
     */
    boolean readOnly;

    public AddAdvanceAdapter(Context context, boolean readOnly, boolean isSimpleFCard, ChargesAdapterInterface chargesListener) {
        this.context = context;
        this.readOnly = readOnly;
        this.chargesListener = chargesListener;
    }

    @Override
    public int getItemCount() {
        return advances.size();
    }

    public void setData(ArrayList<Advance> advances) {

        // The caller's list is kept by reference, so later changes to it appear only when the rows
        // are next rebound or the adapter is notified.
        this.advances = advances;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // The mode is shown in upper case. A null mode writes an empty string, so a recycled row
        // does not keep the previous text.
        if (advances.get(position).getPaymentMode() != null) {
            holder.paymentModeTv.setText(advances.get(position).getPaymentMode().toUpperCase());
        } else {
            holder.paymentModeTv.setText("");
        }
        // Unlike the trip dates, the payment date is passed to getDateList directly without
        // converting a string first.
        holder.paymentDateTv.setText(Utils.getDateList(advances.get(position).getPaymentDate()));
        // Concatenation with "" turns the amount into text, which setPrice then formats into the
        // amount view.
        Utils.setPrice(holder.amountTv, "" + advances.get(position).getAmount(), context);

        // The reference and the notes show only when non-null and non-empty, and they are hidden
        // otherwise so a recycled row does not keep stale text.
        if (advances.get(position).getPaymentData() != null && advances.get(position).getPaymentData().length() > 0) {
            holder.referenceTv.setVisibility(View.VISIBLE);
            holder.referenceTv.setText(advances.get(position).getPaymentData());
        } else {
            holder.referenceTv.setVisibility(View.GONE);
        }
        if (advances.get(position).getDescription() != null && advances.get(position).getDescription().length() > 0) {
            holder.notesTv.setVisibility(View.VISIBLE);
            holder.notesTv.setText(advances.get(position).getDescription());

        } else {
            holder.notesTv.setVisibility(View.GONE);
        }
        if (position == advances.size() - 1) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        // The index is captured at bind time. After a delete, the rows must be rebound, for
        // example through setData, or the remaining rows report outdated indices.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chargesListener.onDelete(position);
            }
        });


        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chargesListener.onEdit(position);
            }
        });

        // In read-only mode both buttons are hidden; their listeners stay attached but cannot be
        // reached.
        if (readOnly) {
            holder.editButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.editButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }


        // The divider is hidden only under the last row. With 3 advances, rows 0 and 1 show it and
        // row 2 does not.
        if (position == advances.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.data_view_add_advance, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Holder for one advance row; ButterKnife.bind in the constructor fills these fields through
     * the binding class for this holder.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.payment_mode_tv)
        TextView paymentModeTv;

        @BindView(R.id.payment_date_tv)
        TextView paymentDateTv;

        @BindView(R.id.edit_button)
        MaterialRippleLayout editButton;

        @BindView(R.id.delete_button)
        MaterialRippleLayout deleteButton;

        @BindView(R.id.reference_tv)
        TextView referenceTv;

        @BindView(R.id.notes_tv)
        TextView notesTv;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        @BindView(R.id.line_view)
        View lineView;


        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
