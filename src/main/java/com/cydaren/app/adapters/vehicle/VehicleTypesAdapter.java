/*
 * Shows the vehicle-type tiles of the create-truck screen, reading its items from the hosting
 * ActivityCreateTruck rather than holding its own list. Each entry of activity.vehicleTypeModels
 * that is a key in activity.vehicleTypeModelHashMap is drawn as a type tile with icon and display
 * name, highlighted when it matches activity.assetType. Any other entry is drawn as a see more /
 * see less toggle. Tapping a non-empty entry passes it to activity.addLayouts. Tapping an empty or
 * null entry flips the expanded flag and passes it to activity.setTypes.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.VehicleTypeModel;
import com.cydaren.app.ui.activities.ActivityCreateTruck;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

public class VehicleTypesAdapter extends RecyclerView.Adapter<VehicleTypesAdapter.SimpleViewHolder> {

    Context context;
    ActivityCreateTruck activity;
    /**
     * Set to the type of the tile being bound and read only within that same bind, so it holds the
     * last bound tile's type.
     */
    VehicleTypeModel currentType;
    /**
     * Decides the toggle tile's label and arrow. It is given at construction and flipped by a tap
     * on the toggle.
     */
    boolean expanded=false;

    /**
     * The context is cast to ActivityCreateTruck, so any other context throws ClassCastException
     * here.
     */
    public VehicleTypesAdapter(Context context, boolean expanded) {
        this.context = context;
        this.activity = (ActivityCreateTruck) context;
        this.expanded=expanded;
    }

    @Override
    public int getItemCount() {
        // The count follows the activity's list directly; nothing is copied into the adapter.
        return activity.vehicleTypeModels.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.image_layout)
        LinearLayout imageLayout;
        @BindView(R.id.image_button)
        MaterialRippleLayout imageButton;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        if (activity.vehicleTypeModelHashMap.containsKey(activity.vehicleTypeModels.get(position))) {
            currentType = activity.vehicleTypeModelHashMap.get(activity.vehicleTypeModels.get(position));
            holder.nameTv.setText(activity.vehicleTypeModelHashMap.get(activity.vehicleTypeModels.get(position)).getDisplay());
            holder.imageView.clearColorFilter();
            // The filter is cleared first because a recycled holder may still carry the tint from
            // a toggle tile.
            ImageUtils.setImage(context, currentType.getIcon_url(), holder.imageView, 240);

            // The match ignores case, so "Truck" and "truck" both highlight the tile. A null
            // assetType highlights nothing.
            if (activity.assetType != null && activity.assetType.equalsIgnoreCase(activity.vehicleTypeModels.get(position))) {
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                holder.imageLayout.setBackgroundResource(R.drawable.rounded_white_0033cc_1dp);
            } else {
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
                holder.imageLayout.setBackgroundResource(R.drawable.rounded_white);
            }
        } else {
            // The tint set here is cleared on the type branch, so a recycled holder does not keep
            // it when reused for a type tile.
            holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary), PorterDuff.Mode.MULTIPLY);
            if (expanded) {
                holder.nameTv.setText(context.getResources().getString(R.string.see_less));
                holder.imageView.setImageResource(R.drawable.round_keyboard_arrow_up_white_24);
            } else {
                holder.nameTv.setText(context.getResources().getString(R.string.see_more));
                holder.imageView.setImageResource(R.drawable.round_keyboard_arrow_down_white_24);
            }
            holder.imageLayout.setBackgroundResource(R.drawable.rounded_white);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.colorSecondary));
        }
        holder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size is checked at click time, against the list as it is then rather than as
                // it was when this row was bound.
                if (activity.vehicleTypeModels.size() > position) {
                    // The tap is decided by the entry's text, not by the map: a null or empty
                    // string is treated as the toggle.
                    if (activity.vehicleTypeModels.get(position) != null && activity.vehicleTypeModels.get(position).length() > 0) {
                        activity.addLayouts(activity.vehicleTypeModels.get(position));
                    } else {
                        if (expanded) {
                            expanded = false;
                        } else {
                            expanded = true;
                        }
                        // The new flag goes to the activity; this adapter's own label changes only
                        // when the row is bound again.
                        activity.setTypes(expanded);
                    }
                }
            }
        });
    }

    /**
     * Every tile uses data_view_vehicle_body, so viewType is ignored.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_vehicle_body, parent, false);

        return new SimpleViewHolder(itemView);
    }
}
