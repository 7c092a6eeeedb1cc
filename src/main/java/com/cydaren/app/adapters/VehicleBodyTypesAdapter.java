/*
 * Shows a list of body-type strings as tappable rows and tracks which one is selected. bodyType
 * holds the selected value. onBindViewHolder compares each row's string to it, ignoring case, and
 * disables the matching row. A tap stores the tapped string in bodyType and reports the position
 * to the ListItemSelection listener. It then rebinds every row, so the disabled state moves to the
 * new choice.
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

import java.util.ArrayList;

public class VehicleBodyTypesAdapter extends RecyclerView.Adapter<VehicleBodyTypesAdapter.SimpleViewHolder> {
    Context context;
    ListItemSelection selectionListener;
    /**
     * May be null. Null matches no row, so every row stays enabled until the first tap.
     */
    public String bodyType;
    private ArrayList<String> vehicleBodyTypes = new ArrayList<>();

    public VehicleBodyTypesAdapter(Context context, ArrayList<String> vehicleBodyTypes, String bodyType, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        this.bodyType = bodyType;
        // Only the reference is stored, so changes the caller makes to this list show up at the
        // next rebind.
        this.vehicleBodyTypes = vehicleBodyTypes;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_payment_mode, viewGroup, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // the currently selected body type is shown disabled
        if (bodyType != null && bodyType.equalsIgnoreCase(vehicleBodyTypes.get(position)))
            holder.nameTv.setEnabled(false);
        else
            holder.nameTv.setEnabled(true);

        holder.nameTv.setText(vehicleBodyTypes.get(position));
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bodyType is set before the listener runs, so a listener reading it already sees
                // the new value. The full redraw afterwards moves the disabled state: with rows
                // "Open", "Closed" and "Closed" selected, tapping row 0 re-enables "Closed" and
                // disables "Open".
                bodyType = vehicleBodyTypes.get(position);
                selectionListener.selectedPosition(position, view);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return vehicleBodyTypes.size();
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
