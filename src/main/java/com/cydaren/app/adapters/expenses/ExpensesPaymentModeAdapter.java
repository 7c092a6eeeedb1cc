/*
 * Shows one row per payment-mode key with its label and tracks a single chosen key in paymentMode,
 * which starts at the first key. Labels come from the map built by Utils.createPaymentModeMap.
 * Tapping a row stores its key, notifies the ListItemSelection listener and redraws all rows, so
 * the chosen row's name appears disabled and the others enabled.
 */
package com.cydaren.app.adapters.expenses;

import android.annotation.SuppressLint;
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
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

public class ExpensesPaymentModeAdapter extends RecyclerView.Adapter<ExpensesPaymentModeAdapter.SimpleViewHolder> {

    /**
     * Default keys. setPaymentModeS replaces this array but leaves paymentMode unchanged.
     */
    public String[] paymentModes = new String[]{"cash", "credit", "online"};
    public String paymentMode = null;

    HashMap<String, String> paymentModeLabels;

    public ExpensesPaymentModeAdapter(Context context, ListItemSelection listItemSelection) {
        this.context = context;
        // The initial choice is the first key, which is "cash" with the defaults.
        paymentMode = paymentModes[0];
        paymentModeLabels = Utils.createPaymentModeMap();
        this.selectionListener = listItemSelection;
    }

    ListItemSelection selectionListener;

    Context context;

    @Override
    public int getItemCount() {
        return paymentModes.length;
    }

    /**
     * With paymentMode "cash" and a new array of {"credit","online"}, no row matches, so every row
     * stays enabled.
     */
    public void setPaymentModeS(String[] paymentModes) {
        this.paymentModes = paymentModes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        // The match ignores case, so "Cash" still marks the "cash" row. A null paymentMode leaves
        // every row enabled.
        if (paymentMode != null && paymentMode.equalsIgnoreCase(paymentModes[position])) {
            holder.nameTv.setEnabled(false);
        } else {
            holder.nameTv.setEnabled(true);
        }
        // A key with no entry in the label map gets null here, and the TextView shows it as empty
        // text.
        holder.nameTv.setText(paymentModeLabels.get(paymentModes[position]));
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paymentMode changes before the listener runs, so the listener can read the new
                // choice from the adapter.
                paymentMode = paymentModes[position];
                selectionListener.selectedPosition(position, v);
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_payment_mode, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;


        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
