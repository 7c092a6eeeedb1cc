/*
 * Lists strings in rows and highlights the one equal to the current selection. The chosen value
 * lives in bodyType, and binding compares each row's string to it ignoring case. The matching row
 * is disabled and coloured with R.color.royal_b, while every other row is enabled and black. A tap
 * records the tapped string, passes the position and view to the ListItemSelection listener, and
 * redraws all rows so the highlight follows.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.graphics.Color;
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

public class VehicleCountSelectAdapter extends RecyclerView.Adapter<VehicleCountSelectAdapter.SimpleViewHolder> {
    Context context;
    ListItemSelection selectionListener;
    /**
     * Holds the selected string and may be null, in which case no row is highlighted.
     */
    public String bodyType;
    boolean selectable;
    private ArrayList<String> vehicleBodyTypes = new ArrayList<>();

    public VehicleCountSelectAdapter(Context context, ArrayList<String> vehicleBodyTypes, String bodyType, ListItemSelection selectionListener, boolean selectable) {
        this.context = context;
        this.selectionListener = selectionListener;
        this.bodyType = bodyType;
        this.vehicleBodyTypes = vehicleBodyTypes;
        this.selectable = selectable;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_vehicle_count, viewGroup, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // the currently selected entry is shown disabled and highlighted
        if (bodyType != null && bodyType.equalsIgnoreCase(vehicleBodyTypes.get(position))) {
            holder.nameTv.setEnabled(false);
            // The highlight colour is read through the stored context, so context must be non-null
            // by the time rows are bound.
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.royal_b));
        } else {
            holder.nameTv.setEnabled(true);
            // Setting black explicitly matters because holders are reused. A recycled row that was
            // highlighted before would otherwise keep royal_b after the selection moves away.
            holder.nameTv.setTextColor(Color.BLACK);
        }
        holder.nameTv.setText(vehicleBodyTypes.get(position));
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the string first and redrawing last makes the next bind pass move the
                // highlight. For example, with entries "1", "2", "3" and "1" selected, tapping row
                // 1 sets bodyType to "2". Row 0 then turns black and enabled, and row 1 turns
                // royal_b and disabled.
                bodyType = vehicleBodyTypes.get(position);
                selectionListener.selectedPosition(position, view);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list gives no rows and no taps.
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
