/*
 * View holder for the vahan vehicle-details row: inflate builds it from its own layout, and bind
 * copies the five strings of a VehicleDetails into that layout's text views.
 */
package com.cydaren.app.ui.vahanInfo.rcv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.vahanInfo.models.screen.VehicleDetails;

import in.cydaren.app.R;

/**
 * The vehicle section of the vahan info screen; the texts come formatted from VehicleDetails.
 */
public class VehicleDetailsVH extends RecyclerView.ViewHolder {

    /**
     * Private, so instances come only from inflate.
     */
    private VehicleDetailsVH(View itemView) {
        super(itemView);
    }

    public static VehicleDetailsVH inflate(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // only so the layout params resolve.
        return new VehicleDetailsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_details_vahan_info, parent, false));
    }

    /**
     * Views are looked up by id on each call, so the layout must contain all five ids or the
     * chained setText throws.
     */
    public void bind(VehicleDetails details) {
        ((TextView) itemView.findViewById(R.id.tv_maker_model)).setText(details.getMakerModelName());
        ((TextView) itemView.findViewById(R.id.tv_gross_weight)).setText(details.getGrossVehicleWeight());
        ((TextView) itemView.findViewById(R.id.tv_unload_weight)).setText(details.getUnloadWeight());
        ((TextView) itemView.findViewById(R.id.tv_fuel_type_tonnage)).setText(details.getFuelTypeAndTonnage());
        ((TextView) itemView.findViewById(R.id.tv_owner_name)).setText(details.getOwnerName());
    }
}
