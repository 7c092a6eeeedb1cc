/*
 * Lists drivers with name and driver balance, colouring the amount by its sign, and passes the
 * tapped row's position to a ListItemSelection. setData swaps in a copy of the list and redraws.
 * Each row is inflated in onCreateViewHolder and filled by bindCustomerLayout from
 * onBindViewHolder at the same index into drivers.
 */
package com.cydaren.app.adapters.payout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class DriverPayoutSelection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Driver> drivers = new ArrayList<>();
    Context context;
    ListItemSelection listener;

    public DriverPayoutSelection(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
    }

    private void bindCustomerLayout(final SimpleViewHolder holder, final int position) {
        holder.nameTv.setText(drivers.get(position).getName());
        Utils.setPrice(holder.amountTv, drivers.get(position).getDriverBalance(), context);

        // Both branches set a colour because rows are recycled, so a row first bound to a negative
        // balance would otherwise keep red_A700 when reused for a positive one. E.g. a balance
        // converting to -25.5f is shown in red_A700, while 0.0f and above get colorPrimary.
        if(Utils.convertStingToFloat(drivers.get(position).getDriverBalance()) < 0.0f) {
            holder.amountTv.setTextColor(context.getResources().getColor(R.color.red_A700));
        } else {
            holder.amountTv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured at bind time, so the index reported is
                // the one from the latest bind of this row.
                listener.selectedPosition(position, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCustomerLayout((DriverPayoutSelection.SimpleViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_driver_payout_selection, parent, false);
        return new DriverPayoutSelection.SimpleViewHolder(v);
    }

    public void setData(ArrayList<Driver> drivers){
        // Copying detaches the adapter from the caller's list, and the new data is still stored
        // even if the notify call throws.
        this.drivers = new ArrayList<>(drivers);
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            // notification failures are ignored
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.card_view)
        MaterialCardView cardView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
