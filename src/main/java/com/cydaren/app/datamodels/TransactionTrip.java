/*
 * Holds one trip's details as Gson reads them from JSON: ids for the trip, customer, driver and
 * vehicle, the customer and driver names, start and destination locations, start and end dates,
 * and two money strings. Transaction keeps a list of these in tripDetails. Every value is a string
 * returned as stored, with null for any key the JSON omits. Nothing here parses, validates or
 * relates one field to another.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionTrip {
    /**
     * tripAmount and tripFreight are separate raw strings; neither is derived from the other, and
     * callers parse them if they need numbers.
     */
    @Expose
    @SerializedName("tripAmount")
    private String tripAmount;

    @Expose
    @SerializedName("tripFreight")
    private String tripFreight;

    @Expose
    @SerializedName("tripId")
    private String tripId;

    /**
     * customerId and customerName are independent, so setting one leaves the other unchanged.
     */
    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("driverId")
    private String driverId;

    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    @Expose
    @SerializedName("customerName")
    private String customerName;

    @Expose
    @SerializedName("startLocation")
    private String startLocation;

    @Expose
    @SerializedName("destinationLocation")
    private String destinationLocation;

    @Expose
    @SerializedName("driverName")
    private String driverName;
    /**
     * Kept as the raw string; no date format is parsed or checked.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;

    /**
     * Binds only the key endDate. Transaction's completeDate also accepts completeDate, so JSON
     * that uses that key fills the record but not the trip.
     */
    @Expose
    @SerializedName("endDate")
    private String endDate;

    /**
     * vehicleId and vehicleNumber are separate fields under separate keys; a trip can carry one
     * without the other.
     */
    @Expose
    @SerializedName("vehicleId")
    private String vehicleId;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getTripAmount() {
        return tripAmount;
    }

    public String getTripFreight() {
        return tripFreight;
    }

    public String getTripId() {
        return tripId;
    }

    /**
     * Returns null when the JSON had no vehicleId key, even if vehicleNumber is set.
     */
    public String getVehicleId() {
        return vehicleId;
    }



    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Stores the string as given; nothing compares it with startDate.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setTripAmount(String tripAmount) {
        this.tripAmount = tripAmount;
    }

    public void setTripFreight(String tripFreight) {
        this.tripFreight = tripFreight;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Only replaces the stored string; vehicleId is left as it was.
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

}
