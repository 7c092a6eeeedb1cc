/*
 * Holds four string fields that Gson fills from the JSON keys customerId, startDate, tripStatus
 * and vendorId, with plain getters and setters and no conversion.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripFilterKeyMappingConfig {

    @Expose
    @SerializedName("customerId")
    private String customerId;
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("tripStatus")
    private String tripStatus;
    @Expose
    @SerializedName("vendorId")
    private String vendorId;

    public String getCustomerId() {
        return customerId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
