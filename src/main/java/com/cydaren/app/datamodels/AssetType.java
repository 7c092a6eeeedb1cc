/*
 * Gson-mapped pair of vehicle type and vehicle capacity, with plain accessors.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asset Type model
 */
public class AssetType {
    @Expose
    @SerializedName("vehicleType")
    String vehicleType;

    /**
     * Capacity is kept as text, so callers parse any number themselves.
     */
    @Expose
    @SerializedName("vehicleCapacity")
    String vehicleCapacity;

    public String getVehicleCapacity() {
        return vehicleCapacity;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleCapacity(String vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
