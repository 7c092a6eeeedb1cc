/*
 * Holds one tracking history record: driver and vehicle identifiers, the provider and tracking
 * status, retry counters, and the list of SimTrack location points. Gson fills the fields from
 * JSON. Most getters return the stored values unchanged. The two retry-timestamp getters instead
 * parse the stored text through Utils.convertStingToLong, multiply it by 1000, and return the
 * product as a string, or null when the stored text is null or blank. The matching setters store
 * the raw value, so a value set and then read back comes out scaled.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.SimTrack;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;

public class HistoryResponse {
    @SerializedName("driverId")
    @Expose
    private String driverId;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverNumber")
    @Expose
    private String driverNumber;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    @SerializedName("finalRetryTimestamp")
    @Expose
    private String finalRetryTimestamp;
    /**
     * Gson accepts either "locationPoints" or "location_points" when reading, and writes
     * "locationPoints" on output.
     */
    @SerializedName(value = "locationPoints", alternate = {"location_points"})
    @Expose
    private ArrayList<SimTrack> location_points;
    @SerializedName("nextRetryTimestamp")
    @Expose
    private String nextRetryTimestamp;
    /**
     * The int counters default to 0 when their keys are missing from the JSON.
     */
    @SerializedName("numberOfLocationHits")
    @Expose
    private int numberOfLocationHits;
    @SerializedName("numberOfRetriesCompleted")
    @Expose
    private int numberOfRetriesCompleted;
    @SerializedName("provider")
    @Expose
    private String provider;
    @SerializedName("retryFrequency")
    @Expose
    private int retryFrequency;
    @SerializedName("totalNumberOfRetries")
    @Expose
    private int totalNumberOfRetries;
    @SerializedName("trackingStatus")
    @Expose
    private String trackingStatus;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * A stored value of "5" comes back as "5000", and " " or null comes back as null. The trim
     * means whitespace alone counts as blank. The string concatenation turns the long product back
     * into text.
     */
    public String getFinalRetryTimestamp() {
        if(finalRetryTimestamp != null && finalRetryTimestamp.trim().length() > 0)
        return ""+ (Utils.convertStingToLong(finalRetryTimestamp))*1000L;
        else return null;
    }

    public ArrayList<SimTrack> getLocation_points() {
        return location_points;
    }

    /**
     * Follows the same parse, times-1000 and blank-to-null steps as getFinalRetryTimestamp.
     */
    public String getNextRetryTimestamp() {
        if(nextRetryTimestamp != null && nextRetryTimestamp.trim().length() > 0)
        return ""+ (Utils.convertStingToLong(nextRetryTimestamp))*1000L;
        else return null;
    }

    public int getNumberOfLocationHits() {
        return numberOfLocationHits;
    }

    public int getNumberOfRetriesCompleted() {
        return numberOfRetriesCompleted;
    }

    public String getProvider() {
        return provider;
    }

    public int getRetryFrequency() {
        return retryFrequency;
    }

    public int getTotalNumberOfRetries() {
        return totalNumberOfRetries;
    }

    public String getTrackingStatus() {
        return trackingStatus;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * Stores the text as given. The scaling is applied only when the getter reads it.
     */
    public void setFinalRetryTimestamp(String finalRetryTimestamp) {
        this.finalRetryTimestamp = finalRetryTimestamp;
    }

    public void setLocation_points(ArrayList<SimTrack> location_points) {
        this.location_points = location_points;
    }

    /**
     * Stores the text unscaled, so a later getNextRetryTimestamp returns 1000 times this value.
     */
    public void setNextRetryTimestamp(String nextRetryTimestamp) {
        this.nextRetryTimestamp = nextRetryTimestamp;
    }

    public void setNumberOfLocationHits(int numberOfLocationHits) {
        this.numberOfLocationHits = numberOfLocationHits;
    }

    public void setNumberOfRetriesCompleted(int numberOfRetriesCompleted) {
        this.numberOfRetriesCompleted = numberOfRetriesCompleted;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRetryFrequency(int retryFrequency) {
        this.retryFrequency = retryFrequency;
    }

    public void setTotalNumberOfRetries(int totalNumberOfRetries) {
        this.totalNumberOfRetries = totalNumberOfRetries;
    }

    public void setTrackingStatus(String trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
