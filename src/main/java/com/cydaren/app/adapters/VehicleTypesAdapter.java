/*
 * Shows a fixed two-option list of ownership choices and tracks which one is selected.
 * paymentModes holds the labels and paymentModeValues the values at the same index, so the two
 * arrays must stay the same length. Binding disables the label of the selected option. A click
 * stores the new value, reports the position to the ListItemSelection listener and rebinds every
 * row.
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

public class VehicleTypesAdapter extends RecyclerView.Adapter<VehicleTypesAdapter.SimpleViewHolder> {
    Context context;
    ListItemSelection selectionListener;
    /**
     * Compared case-insensitively with paymentModeValues; the constructor sets it to the first
     * value, so the first option starts as selected.
     */
    public String paymentMode = "SELF";
    public String[] paymentModes = {"My Truck", "Hired"};
    public String[] paymentModeValues = {"SELF", "Hired"};

    public VehicleTypesAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.paymentMode = paymentModeValues[0];
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the label array, so every label needs a value at the same index
        // or binding throws ArrayIndexOutOfBoundsException.
        return paymentModes.length;
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Example: with paymentMode "SELF", row 0 is disabled and row 1 ("Hired") is enabled;
        // after row 1 is tapped, the states swap.
        if (paymentMode != null && paymentMode.equalsIgnoreCase(paymentModeValues[position])) {
            holder.nameTv.setEnabled(false);
        } else {
            holder.nameTv.setEnabled(true);
        }
        holder.nameTv.setText(paymentModes[position]);

        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before notifyDataSetChanged, so it sees the new
                // paymentMode while the rows still show the old state.
                if (paymentModeValues.length > position) {
                    paymentMode = paymentModeValues[position];
                    selectionListener.selectedPosition(position, v);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_payment_mode, parent, false);
        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
