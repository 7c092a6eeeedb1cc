/*
 * Gson model for one trip estimation response: source, destination, vehicle type, timestamp, one
 * response-wide fuel block and the candidate routes. RouteDetails.from indexes into routes and
 * reads the fuel price and mileage from this object, not from the chosen route.
 */
package com.cydaren.app.ui.tripCostEstimator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EstimationResponseDTO {

    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("fuel")
    @Expose
    private FuelDTO fuel;
    @SerializedName("routes")
    @Expose
    private List<RouteDTO> routes = null;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * A missing "timestamp" leaves 0, because the field is a primitive long.
     */
    @SerializedName("timestamp")
    @Expose
    private long timestamp;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;

    public String getDestination() {
        return destination;
    }

    public FuelDTO getFuel() {
        return fuel;
    }

    public List<RouteDTO> getRoutes() {
        return routes;
    }

    public String getSource() {
        return source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFuel(FuelDTO fuel) {
        this.fuel = fuel;
    }

    public void setRoutes(List<RouteDTO> routes) {
        this.routes = routes;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
