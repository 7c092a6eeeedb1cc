/*
 * Shows a list of selectable option labels in a RecyclerView and tracks one current choice in
 * paymentMode. Binding disables the label of the row whose value matches the current choice,
 * ignoring case, and enables the rest. Tapping a row stores its value, reports its index to the
 * ListItemSelection listener and redraws every row, so the disabled state moves to the new choice.
 */
package com.cydaren.app.adapters.elr;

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

public class RiskTypeAdapter extends RecyclerView.Adapter<RiskTypeAdapter.SimpleViewHolder> {
    Context context;
    ListItemSelection selectionListener;
    public String paymentMode = null;

    /**
     * Default labels and values, used when the constructor gets a null array; rows are matched by
     * index across the two arrays.
     */
    public String paymentModes[] = {"High", "Low"};
    public String paymentModeValues[] = {"High", "Low"};

    public RiskTypeAdapter(Context context, ListItemSelection selectionListener, String paymentMode, String paymentModes[]) {
        this.context = context;
        this.paymentMode = paymentMode;
        this.selectionListener = selectionListener;
        // A supplied array replaces both labels and values, and its first entry becomes the
        // current choice, overriding the paymentMode argument; such an array must therefore hold
        // at least one element.
        if (paymentModes != null) {
            this.paymentModes = paymentModes;
            this.paymentMode = paymentModes[0];
            this.paymentModeValues = paymentModes;
        }
    }

    @Override
    public int getItemCount() {
        return paymentModes.length;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        if (paymentMode != null && paymentMode.equalsIgnoreCase(paymentModeValues[position])) {
            holder.nameTv.setEnabled(false);
        } else {
            holder.nameTv.setEnabled(true);
        }
        holder.nameTv.setText(paymentModes[position]);
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentMode = paymentModeValues[position];
                selectionListener.selectedPosition(position, v);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RiskTypeAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_payment_mode, viewGroup, false);
        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
