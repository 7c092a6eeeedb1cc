/*
 * Lists Driver entries in a RecyclerView, where each entry is either a section header or a
 * tappable row showing name, mobile number and a profile label. setData replaces the whole list
 * and redraws it. onBindViewHolder switches each reused holder between header mode and row mode by
 * toggling headerTv and parentLayout. A tap on a row is passed to the ListItemSelection with the
 * position bound at that time and the tapped view. The holder's views are found by ButterKnife
 * when the holder is constructed.
 */
package com.cydaren.app.adapters.contacts;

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

public class SelectContactsAdapter extends RecyclerView.Adapter<SelectContactsAdapter.SimpleViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    ArrayList<Driver> drivers = new ArrayList<>();
    ContentResolver contentResolver;
    Context context;
    ListItemSelection selectionListener;

    public SelectContactsAdapter(Context context, ListItemSelection listItemSelection) {
        this.context = context;
        this.selectionListener = listItemSelection;
        contentResolver = context.getContentResolver();
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    public void setData(ArrayList<Driver> data) {
        // The list is copied, so later edits to the caller's list are not shown until setData runs
        // again. notifyDataSetChanged rebinds every visible row because no per-item change is
        // reported.
        this.drivers = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    private void setMobieNumber() {
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // Both branches set the visibility of headerTv and parentLayout explicitly, because a
        // recycled holder may still be in the other mode. A holder last used for a header must get
        // its row back, and the reverse.
        if (drivers.get(position).isHeader()) {
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.parentLayout.setVisibility(View.GONE);
            // Header names are shown upper-cased, so a name "fleet a" displays as "FLEET A".
            holder.headerTv.setText(drivers.get(position).getName().toUpperCase());
        } else {
            // A new listener replaces any one left from the holder's previous item. It captures
            // this bind's position, not the holder's current adapter position.
            holder.detailsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionListener.selectedPosition(position, v);
                }
            });
            holder.nameTv.setText(drivers.get(position).getName());
            // Number formatting and display are delegated to Utils.setMobileNumber, which receives
            // the raw value from the Driver.
            Utils.setMobileNumber(holder.numberTv, drivers.get(position).getMobileNumber());
            Utils.setProfileName(holder.imageTv, drivers.get(position).getName());
            holder.parentLayout.setVisibility(View.VISIBLE);
            holder.headerTv.setVisibility(View.GONE);
            // imageTv receives the driver's name twice, first through setProfileName and then
            // through setProfileNameIcon. The second call runs after the visibility changes.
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
     * Caches the item views, which are filled in by the ButterKnife binding for this holder.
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
            // Fills each @BindView field from itemView using its id. A layout without one of these
            // ids makes this call throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
