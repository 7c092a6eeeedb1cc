/*
 * Holds one trip with an attributed amount: customer, vehicle, start and destination, trip name,
 * journey and trip ids, and a creation time. Gson maps these from JSON. A header flag rides
 * alongside the mapped fields. All accessors read or write their fields directly.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttributedTrip {

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("startLocation")
    @Expose
    private String startLocation;
    @SerializedName("destinationLocation")
    @Expose
    private String destinationLocation;
    /**
     * The start date arrives as text while createAt is a number; nothing here converts either one.
     */
    @SerializedName("tripStartDate")
    @Expose
    private String tripStartDate;
    @SerializedName("tripName")
    @Expose
    private String tripName;
    @SerializedName("journeyId")
    @Expose
    private String journeyId;
    @SerializedName("tripId")
    @Expose
    private String tripId;
    /**
     * The amount is kept as a string, so any arithmetic needs the caller to parse it first.
     */
    @SerializedName("attributedAmount")
    @Expose
    private String attributedAmount;
    /**
     * The JSON key is createAt, matching the field; a missing key leaves it at 0.
     */
    @SerializedName("createAt")
    @Expose
    private long createAt;
    boolean header;

    public String getAttributedAmount() {
        return attributedAmount;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getTripId() {
        return tripId;
    }

    public String getTripName() {
        return tripName;
    }

    public String getTripStartDate() {
        return tripStartDate;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public boolean isHeader() {
        return header;
    }

    public void setAttributedAmount(String attributedAmount) {
        this.attributedAmount = attributedAmount;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripName(String tripName) {
        this.tripName = tripName;
    }

    public void setTripStartDate(String tripStartDate) {
        this.tripStartDate = tripStartDate;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
