package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A toll calculator vehicle type of the app config (config key "tollguru_vehicle_types"): the
 * axle choices of the trip cost estimator, shown by name and sent by type.
 */
public class VehicleTypeTollGuru {

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("type")
    String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
