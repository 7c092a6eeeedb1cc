/*
 * Shows the billing types of the hosting ActivityCreateTrip as rows, marks the chosen type, and
 * lets a tap change it. Row count and labels come from activity.billingTypes, and the current
 * choice comes from activity.billingType. A tap writes the tapped type back to billingType, calls
 * activity.setBillingType(), and rebinds every row so the mark moves. Rows are inflated from
 * data_view_billing_type and held in VehicleTypesAdapter.SimpleViewHolder instances.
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
import com.cydaren.app.ui.activities.ActivityCreateTrip;

import in.cydaren.app.R;

public class BillingTypeAdapter extends RecyclerView.Adapter<VehicleTypesAdapter.SimpleViewHolder> {
    Context context;
    ActivityCreateTrip activity;

    public BillingTypeAdapter(Context context) {
        this.context = context;
        // The context must be an ActivityCreateTrip, because every callback reads state from it;
        // any other context throws ClassCastException here.
        activity = (ActivityCreateTrip) context;
    }

    @Override
    public VehicleTypesAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_billing_type, parent, false);
        return new VehicleTypesAdapter.SimpleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(VehicleTypesAdapter.SimpleViewHolder holder, final int position) {

        // The match ignores case, so a choice of "fixed" marks a row labelled "Fixed". A null
        // billingType marks no row. Both branches set the enabled state and the colour because a
        // recycled holder keeps whatever the previous row left on it.
        if (activity.billingType != null && activity.billingType.equalsIgnoreCase(activity.billingTypes[position])) {
            holder.nameTv.setEnabled(false);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
        } else {
            holder.nameTv.setEnabled(true);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.blACK_87));
        }
        holder.nameTv.setText(activity.billingTypes[position]);
        // The listener captures the position it was bound with. notifyDataSetChanged() rebinds all
        // rows, so every listener is replaced and the mark is redrawn for the new choice.
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.billingType = activity.billingTypes[position];
                activity.setBillingType();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so the activity must set billingTypes before the list
        // is laid out.
        return activity.billingTypes.length;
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
