/*
 * Gson-mapped trip record that SimplifiedTripDetailsResponse carries under "response": trip id,
 * start date, vehicle number, start and destination locations, plus nested CustomerTransactions
 * and SupplierTransactions that Gson builds from their own JSON objects. Every field is nullable
 * and getters return the stored references, so changing a nested object obtained from a getter
 * changes this record too.
 */
package com.cydaren.app.ui.fragments.reports.tripDetails.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripDetails {
    /**
     * The start date is held as a plain Long; this class does no date conversion, so any
     * formatting is left to its readers.
     */
    @SerializedName("tripStartDate")
    @Expose
    private Long tripStartDate;
    @SerializedName("startLocation")
    @Expose
    private String startLocation;
    /**
     * Boxed Long, so an absent id stays null instead of reading as zero.
     */
    @SerializedName("tripId")
    @Expose
    private Long tripId;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("destinationLocation")
    @Expose
    private String destinationLocation;
    /**
     * Null when the reply omits the key; callers must check before reading the customer figures,
     * and likewise for supplierTransactions below.
     */
    @SerializedName("customerTransactions")
    @Expose
    private CustomerTransactions customerTransactions;
    @SerializedName("supplierTransactions")
    @Expose
    private SupplierTransactions supplierTransactions;

    /**
     * @return The tripStartDate
     */
    public Long getTripStartDate() {
        return tripStartDate;
    }

    /**
     * @param tripStartDate The tripStartDate
     */
    public void setTripStartDate(Long tripStartDate) {
        this.tripStartDate = tripStartDate;
    }

    /**
     * @return The startLocation
     */
    public String getStartLocation() {
        return startLocation;
    }

    /**
     * @param startLocation The startLocation
     */
    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * @return The tripId
     */
    public Long getTripId() {
        return tripId;
    }

    /**
     * Stores the id as given, null included, like the other setters; nothing is validated.
     */
    public void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    /**
     * @return The vehicleNumber
     */
    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * @param vehicleNumber The vehicleNumber
     */
    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * @return The destinationLocation
     */
    public String getDestinationLocation() {
        return destinationLocation;
    }

    /**
     * @param destinationLocation The destinationLocation
     */
    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    /**
     * @return The customerTransactions
     */
    public CustomerTransactions getCustomerTransactions() {
        return customerTransactions;
    }

    /**
     * @param customerTransactions The customerTransactions
     */
    public void setCustomerTransactions(CustomerTransactions customerTransactions) {
        this.customerTransactions = customerTransactions;
    }

    /**
     * @return The supplierTransactions
     */
    public SupplierTransactions getSupplierTransactions() {
        return supplierTransactions;
    }

    /**
     * @param supplierTransactions The supplierTransactions
     */
    public void setSupplierTransactions(SupplierTransactions supplierTransactions) {
        this.supplierTransactions = supplierTransactions;
    }


}
