/*
 * Shows a list of Truck rows for vehicle selection, with header rows mixed in among vehicle rows.
 * setData copies the caller's list and refreshes every row. onBindViewHolder then fills each
 * reused holder from the Truck at its position, resetting visibilities on each bind because views
 * are recycled. Clicks on a vehicle row go to the hosting ActivityVehicleSelection, which the
 * constructor gets by casting the context, so the adapter must be built with that activity. The
 * currentTruck field is overwritten on every bind and holds only the last bound item.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.VehicleAttribute;
import com.cydaren.app.ui.activities.ActivityVehicleSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class VehicleSelectionAdapter extends RecyclerView.Adapter<VehicleSelectionAdapter.SimpleViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    ArrayList<Truck> truckList = new ArrayList<>();
    Context context;
    Truck currentTruck;
    ActivityVehicleSelection vehicleSelectionActivity;

    public VehicleSelectionAdapter(Context context) {
        this.context = context;
        // Any context that is not an ActivityVehicleSelection throws ClassCastException here.
        this.vehicleSelectionActivity =(ActivityVehicleSelection)context;
    }

    @Override
    public int getItemCount() {
        return truckList.size();
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter until
     * setData runs again; a null argument throws NullPointerException from the ArrayList copy
     * constructor.
     */
    public void setData(ArrayList<Truck> truckList) {
        this.truckList = new ArrayList<>(truckList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentTruck = truckList.get(position);
        // The body-length row is hidden first and shown only when a non-blank "body_length"
        // attribute exists.
        holder.textVehicleLayout.setVisibility(View.GONE);
        // Every attribute is checked, so if several body_length entries have non-blank values the
        // last one wins; an attribute with a null field name would throw at equalsIgnoreCase.
        if (currentTruck.getVehicleAttributes() != null && currentTruck.getVehicleAttributes().size()>0) {
            for (int i = 0;i < currentTruck.getVehicleAttributes().size();i++) {
                if (currentTruck.getVehicleAttributes().get(i).getField_name().equalsIgnoreCase("body_length")) {
                    if (currentTruck.getVehicleAttributes().get(i).getField_value() != null && currentTruck.getVehicleAttributes().get(i).getField_value().trim().length() > 0) {
                        holder.textVehicleLayout.setVisibility(View.VISIBLE);
                        // For example, a value of "14" is shown as "14 ft"; the value is not
                        // trimmed, so surrounding spaces stay in the text.
                        holder.textVehicleBody.setText(currentTruck.getVehicleAttributes().get(i).getField_value() + " ft");
                    }
                }
            }
        } else {
            holder.textVehicleLayout.setVisibility(View.GONE);
        }
        // The verification icon starts hidden, and only the non-hired branch below can show it
        // again.
        holder.vehicleStatusIv.setVisibility(View.GONE);

        // Header rows reuse vehicleNumber as the section title, shown in upper case, and hide the
        // whole vehicle card.
        if (currentTruck.isHeader()) {
            holder.topLayout.setVisibility(View.GONE);
            holder.headerTv.setVisibility(View.VISIBLE);
            holder.headerTv.setText(currentTruck.getVehicleNumber().toUpperCase());

        } else {
            holder.topLayout.setVisibility(View.VISIBLE);
            holder.headerTv.setVisibility(View.GONE);
            Utils.setVehicleNumber(currentTruck.getVehicleNumber(), holder.textViewNumber, holder.textViewSubNumber);
            // Only a status equal to "available", ignoring case, counts as available; null or any
            // other value shows the on-trip text and icon.
            if (currentTruck.getStatus() != null && currentTruck.getStatus().equalsIgnoreCase("available")) {
                holder.availableTv.setText(context.getResources().getString(R.string.available));
                holder.statusIv.setImageResource(R.drawable.circle_jungle_green);
            } else {
                holder.availableTv.setText(context.getResources().getString(R.string.on_trip));
                holder.statusIv.setImageResource(R.drawable.circle_2680eb);
            }


            // A new listener is set on each bind, replacing the one from the holder's previous
            // item. It keeps the position from bind time and looks the truck up in the activity's
            // searchTruckArrayList, not in truckList. It does nothing when that list has no
            // element at that position.
            holder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vehicleSelectionActivity.searchTruckArrayList.size() > position) {
                        vehicleSelectionActivity.gotoTripComplete(vehicleSelectionActivity.searchTruckArrayList.get(position));
                    }
                }
            });


            // For HIRED trucks the contact block shows the vendor: the name plus the mobile number
            // when both are non-blank, or the name alone. When the vendor has no name, the driver
            // number is placed in nameTv. With none of these the block stays hidden, and origin
            // and destination are never shown for hired trucks.
            if (currentTruck.getOwnershipType() != null && currentTruck.getOwnershipType().equalsIgnoreCase("HIRED")) {
                holder.driverDetailsLayout.setVisibility(View.GONE);
                holder.nameTv.setVisibility(View.GONE);
                holder.mobileTv.setVisibility(View.GONE);
                holder.driverDetailsCircle.setVisibility(View.GONE);
                if (currentTruck.getVendor() != null && currentTruck.getVendor().getName() != null && currentTruck.getVendor().getName().trim().length() > 0) {
                    Utils.setCapitalize(holder.nameTv, currentTruck.getVendor().getName());
                    holder.nameTv.setVisibility(View.VISIBLE);
                    if (currentTruck.getVendor().getMobileNumber() != null && currentTruck.getVendor().getMobileNumber().trim().length() > 0) {
                        Utils.setMobileNumber(holder.mobileTv, currentTruck.getVendor().getMobileNumber());
                        holder.driverDetailsCircle.setVisibility(View.VISIBLE);
                        holder.mobileTv.setVisibility(View.VISIBLE);
                    }
                    holder.driverDetailsLayout.setVisibility(View.VISIBLE);
                } else if (currentTruck.getDriverNumber() != null && currentTruck.getDriverNumber().trim().length() > 0) {
                    Utils.setMobileNumber(holder.nameTv, currentTruck.getDriverNumber());
                    holder.driverDetailsLayout.setVisibility(View.VISIBLE);
                    holder.nameTv.setVisibility(View.VISIBLE);
                }
                holder.originDetailsLayout.setVisibility(View.GONE);
            } else {
                holder.originDetailsLayout.setVisibility(View.GONE);
                // Any other ownership type, including null, can show the verification icon, the
                // route and the driver details.
                if (currentTruck.isVehicle_verification_status()) {
                    holder.vehicleStatusIv.setVisibility(View.VISIBLE);
                }
                // The route block becomes visible when either end is non-blank; a missing end is
                // blanked so text from a recycled row does not linger.
                if (currentTruck.getStartLocation() != null && currentTruck.getStartLocation().trim().length() > 0) {
                    Utils.setCapitalize(holder.originTv, currentTruck.getStartLocation());
                    holder.originDetailsLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.originTv.setText("");
                }
                if (currentTruck.getDestinationLocation() != null && currentTruck.getDestinationLocation().trim().length() > 0) {
                    holder.locationDot.setVisibility(View.VISIBLE);
                    Utils.setCapitalize(holder.destinationTv, currentTruck.getDestinationLocation());
                    holder.originDetailsLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.locationDot.setVisibility(View.GONE);
                    holder.destinationTv.setText("");
                }
                holder.driverDetailsLayout.setVisibility(View.GONE);
                holder.nameTv.setVisibility(View.GONE);
                holder.mobileTv.setVisibility(View.GONE);
                holder.driverDetailsCircle.setVisibility(View.GONE);
                // Same fallback as the vendor case: the driver name with an optional number, or
                // else the number alone in nameTv.
                if (currentTruck.getDriverName() != null && currentTruck.getDriverName().trim().length() > 0) {
                    Utils.setCapitalize(holder.nameTv, currentTruck.getDriverName());
                    holder.nameTv.setVisibility(View.VISIBLE);
                    if (currentTruck.getDriverNumber() != null && currentTruck.getDriverNumber().trim().length() > 0) {
                        Utils.setMobileNumber(holder.mobileTv, currentTruck.getDriverNumber());
                        holder.driverDetailsCircle.setVisibility(View.VISIBLE);
                        holder.mobileTv.setVisibility(View.VISIBLE);
                    }
                    holder.driverDetailsLayout.setVisibility(View.VISIBLE);
                } else if (currentTruck.getDriverNumber() != null && currentTruck.getDriverNumber().trim().length() > 0) {
                    Utils.setMobileNumber(holder.nameTv, currentTruck.getDriverNumber());
                    holder.driverDetailsLayout.setVisibility(View.VISIBLE);
                    holder.nameTv.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs for header and vehicle rows alike, using the vehicle number in both cases.
        Utils.setProfileName(holder.imageTv, currentTruck.getVehicleNumber());
        // The divider is hidden after the last row, on header rows, and just before a header, so
        // it only separates two consecutive vehicles. Example: for [header, truckA, truckB,
        // header, truckC], only truckA shows it.
        if (position == truckList.size() - 1 || currentTruck.isHeader()) {
            holder.lineView.setVisibility(View.GONE);
        } else  if (truckList.size() > position+1 && truckList.get(position+1).isHeader()) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // This user check runs last, so the hiding overrides whatever the branches above set. The
        // status views use INVISIBLE to keep their space, while the route and header use GONE. On
        // a header row this leaves both headerTv and topLayout hidden.
        if(Utils.isSimpleKhataUser(vehicleSelectionActivity)){
            holder.statusIv.setVisibility(View.INVISIBLE);
            holder.availableTv.setVisibility(View.INVISIBLE);
            holder.vehicleStatusIv.setVisibility(View.INVISIBLE);
            holder.originDetailsLayout.setVisibility(View.GONE);
            holder.headerTv.setVisibility(View.GONE);
        }
    }

    /**
     * Every row uses one layout and viewType is ignored; headers and vehicles differ only by the
     * visibilities set in onBindViewHolder.
     */
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_vehicle_selection, parent, false);
        return new SimpleViewHolder(itemView);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_tv)
        TextView imageTv;
        @BindView(R.id.text_view_number)
        TextView textViewNumber;
        @BindView(R.id.text_view_sub_number)
        TextView textViewSubNumber;
        @BindView(R.id.text_vehicle_type)
        TextView textVehicleType;
        @BindView(R.id.status_iv)
        ImageView statusIv;
        @BindView(R.id.available_tv)
        TextView availableTv;
        @BindView(R.id.origin_tv)
        TextView originTv;
        @BindView(R.id.location_dot)
        ImageView locationDot;
        @BindView(R.id.destination_tv)
        TextView destinationTv;
        @BindView(R.id.origin_details_layout)
        LinearLayout originDetailsLayout;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.driver_details_circle)
        ImageView driverDetailsCircle;
        @BindView(R.id.mobile_tv)
        TextView mobileTv;
        @BindView(R.id.driver_details_layout)
        LinearLayout driverDetailsLayout;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.header_tv)
        TextView headerTv;
        @BindView(R.id.vehicle_status_iv)
        ImageView vehicleStatusIv;
        @BindView(R.id.text_vehicle_body)
        TextView textVehicleBody;
        @BindView(R.id.text_vehicle_layout)
        LinearLayout textVehicleLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
