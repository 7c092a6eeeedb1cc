/*
 * Lists payment modes as tappable rows and keeps the chosen mode as a string in paymentMode. The
 * row matching paymentMode is shown with its text disabled. A tap stores the new mode, reports the
 * position to the listener and redraws all rows.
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
import com.cydaren.app.interfaces.ListItemSelection;

import in.cydaren.app.R;

public class PaymentModeAdapter extends RecyclerView.Adapter<PaymentModeAdapter.SimpleViewHolder> {

    Context context;

    /**
     * Matched case-insensitively against paymentModes. Null means no row is marked.
     */
    public String paymentMode=null;
    ListItemSelection itemSelectionListener;

    /**
     * Public so a caller can map a reported position back to a mode name. The two add methods swap
     * this array.
     */
    public String[] paymentModes = { "Cash" , "Cheque" , "UPI" , "Bank Transfer" , "Fuel", "Others"};

    public PaymentModeAdapter(Context context,ListItemSelection listItemSelection) {
        super();
        this.context=context;
        // Starts with the first entry, "Cash", marked.
        this.paymentMode=paymentModes[0];
        this.itemSelectionListener=listItemSelection;
    }


    public void addPayNowPaymentMode() {
        // Puts "Pay Now" first, shifting every other mode down by one position, and clears the
        // selection so no row is marked.
        this.paymentModes = new String[] { "Pay Now" , "Cash" , "Cheque" , "UPI" , "Bank Transfer" , "Fuel", "Others"};
        this.paymentMode = null;
        notifyDataSetChanged();
    }

    public void addPayOnlinePaymentMode() {
        // Restores the six-mode list but keeps paymentMode, so a stored "Pay Now" then matches no
        // row.
        this.paymentModes = new String[] { "Cash" , "Cheque" , "UPI" , "Bank Transfer" , "Fuel", "Others"};
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentModes.length;
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder,final int position) {
        // Disabled text marks the current choice. The else branch re-enables rows reused from a
        // previous bind.
        if( this.paymentMode != null && this.paymentMode.equalsIgnoreCase(paymentModes[position])){
            holder.nameTv.setEnabled(false);
        }else{
            holder.nameTv.setEnabled(true);
        }

        holder.nameTv.setText(paymentModes[position]);
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the listener call, so the listener can already read the new
                // paymentMode.
                paymentMode=paymentModes[position];
                itemSelectionListener.selectedPosition(position,v);
                // A full redraw moves the disabled state from the old row to the new one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_payment_mode, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;



        public SimpleViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
