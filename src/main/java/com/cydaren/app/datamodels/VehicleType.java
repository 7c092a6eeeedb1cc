/*
 * Pairs a vehicle body type string with its key string, both read by Gson from JSON keys of the
 * same names and returned unchanged by the getters.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleType {
    @Expose
    @SerializedName("vehicleBodyType")
    private  String vehicleBodyType;

    /**
     * Either string is null when its key is missing from the response.
     */
    @Expose
    @SerializedName("vehicleBodyTypeKey")
    private  String vehicleBodyTypeKey;


    public String getVehicleBodyType() {
        return vehicleBodyType;
    }

    public String getVehicleBodyTypeKey() {
        return vehicleBodyTypeKey;
    }

    public void setVehicleBodyType(String vehicleBodyType) {
        this.vehicleBodyType = vehicleBodyType;
    }

    public void setVehicleBodyTypeKey(String vehicleBodyTypeKey) {
        this.vehicleBodyTypeKey = vehicleBodyTypeKey;
    }
}
