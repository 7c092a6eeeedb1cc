/*
 * Displays Driver entries as either section headers or selectable rows, following the same flow as
 * SelectContactsAdapter. setData swaps in a copy of the list and refreshes all rows.
 * onBindViewHolder shows exactly one of headerTv and parentLayout for each reused holder and fills
 * the row's name, number and profile label. Tapping a row reports the bound position and the
 * tapped view to the ListItemSelection. ButterKnife looks up the holder's views when each holder
 * is created.
 */
package com.cydaren.app.adapters.driver;

import android.content.ContentResolver;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class DriverSelectionAdapter extends RecyclerView.Adapter<DriverSelectionAdapter.SimpleViewHolder> {

    /**
     * Empty until setData runs, so the list shows no rows at first.
     */
    ArrayList<Driver> drivers = new ArrayList<>();
    ContentResolver contentResolver;
    Context context;
    ListItemSelection selectionListener;

    public DriverSelectionAdapter(Context context, ListItemSelection listItemSelection) {
        this.context = context;
        this.selectionListener = listItemSelection;
        contentResolver = context.getContentResolver();
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    public void setData(ArrayList<Driver> data) {
        // A copy is stored, so edits the caller makes to its own list stay hidden until setData is
        // called again. Every visible row is rebound.
        this.drivers = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    private void setMobieNumber() {
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // Each branch sets both headerTv and parentLayout. A recycled holder must not keep the
        // mode of the entry it showed before.
        if (drivers.get(position).isHeader()) {
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.parentLayout.setVisibility(View.GONE);
            // Header text is upper-cased, so a name "north" displays as "NORTH".
            holder.headerTv.setText(drivers.get(position).getName().toUpperCase());
        } else {

            // Any listener from the holder's previous item is replaced. The new one reports the
            // position captured during this bind.
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionListener.selectedPosition(position, v);
                }
            });
            holder.nameTv.setText(drivers.get(position).getName());
            // The raw mobile number is handed to Utils.setMobileNumber, which sets numberTv.
            Utils.setMobileNumber(holder.numberTv, drivers.get(position).getMobileNumber());
            Utils.setProfileName(holder.imageTv, drivers.get(position).getName());
            holder.parentLayout.setVisibility(View.VISIBLE);
            holder.headerTv.setVisibility(View.GONE);
            // imageTv is set from the driver's name twice, through setProfileName and then
            // setProfileNameIcon. The later call runs after the visibility changes.
            Utils.setProfileNameIcon(holder.imageTv, drivers.get(position).getName());
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_customer_select, parent, false);
        return new SimpleViewHolder(itemView);
    }

    /**
     * The item views are found once when the holder is created and reused on every later bind.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tv)
        TextView imageTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.header_tv)
        TextView headerTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            // Resolves each @BindView field from itemView by id. It throws if the inflated layout
            // lacks one of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
