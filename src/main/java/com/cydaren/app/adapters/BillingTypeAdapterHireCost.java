/*
 * Shows the billing types of the hosting ActivityTruckHireCost as selectable rows. Labels and row
 * count come from activity.billingTypes, and activity.billingType marks the chosen row. A tap
 * changes the choice only while activity.isCosteditable is true. When it does, the tap writes
 * billingType, calls activity.setBillingType(), and rebinds all rows. When the cost is not
 * editable, taps do nothing and the current mark stays.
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
import com.cydaren.app.ui.activities.ActivityTruckHireCost;

import in.cydaren.app.R;

public class BillingTypeAdapterHireCost extends RecyclerView.Adapter<BillingTypeAdapterHireCost.SimpleViewHolder> {
    Context context;
    ActivityTruckHireCost activity;

    public BillingTypeAdapterHireCost(Context context) {
        this.context = context;
        // The cast ties this adapter to ActivityTruckHireCost; any other context throws
        // ClassCastException.
        activity = (ActivityTruckHireCost) context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_billing_type, parent, false);
        return new SimpleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // The comparison ignores case, and a null billingType leaves every row enabled. Both
        // branches reset the enabled state and the colour, so a recycled holder does not keep the
        // previous row's look.
        if (activity.billingType != null && activity.billingType.equalsIgnoreCase(activity.billingTypes[position])) {
            holder.nameTv.setEnabled(false);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
        } else {
            holder.nameTv.setEnabled(true);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.blACK_87));
        }
        holder.nameTv.setText(activity.billingTypes[position]);
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCosteditable is read at tap time, not bind time, so the activity can lock or
                // unlock editing without a rebind.
                if(activity.isCosteditable){
                    activity.billingType = activity.billingTypes[position];
                    activity.setBillingType();
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return activity.billingTypes.length;
    }

    /**
     * ButterKnife fills nameTv and detailsView from the row's name_tv and details_view views when
     * the holder is built.
     */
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
