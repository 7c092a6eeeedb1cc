/*
 * Request body for tracking a posted truck: body length, tonnage, truck type, location and route
 * strings, held in plain fields that Gson maps to the JSON names in each @SerializedName.
 */
package com.cydaren.app.ui.postTruck.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackPostTruckRequestDTO {

    /**
     * Primitive floats default to 0, so an unset body length or tonnage is sent as 0, not left
     * out.
     */
    @SerializedName("bodyLength")
    @Expose
    private float bodyLength;
    @SerializedName("routes")
    @Expose
    private List<String> routes = null;
    @SerializedName("tonnage")
    @Expose
    private float tonnage;
    @SerializedName("truckLocation")
    @Expose
    private String truckLocation;
    @SerializedName("truckType")
    @Expose
    private String truckType;

    public float getBodyLength() {
        return bodyLength;
    }

    public void setBodyLength(float bodyLength) {
        this.bodyLength = bodyLength;
    }

    public List<String> getRoutes() {
        return routes;
    }

    public void setRoutes(List<String> routes) {
        this.routes = routes;
    }

    public float getTonnage() {
        return tonnage;
    }

    public void setTonnage(float tonnage) {
        this.tonnage = tonnage;
    }

    public String getTruckLocation() {
        return truckLocation;
    }

    public void setTruckLocation(String truckLocation) {
        this.truckLocation = truckLocation;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

}
