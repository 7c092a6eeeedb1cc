/*
 * Carries two timestamps, last processed and last received, plus a vehicle count, all read by
 * Gson; the accessors only read or replace them.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseTrackerLastSyncTimeResponse {

    /**
     * Timestamps stay strings as sent, with no parsing or unit change here; a missing key leaves
     * null.
     */
    @SerializedName("lastProcessedTimeStamp")
    @Expose
    private String lastProcessedTimeStamp;
    @SerializedName("lastReceivedTimeStamp")
    @Expose
    private String lastReceivedTimeStamp;
    /**
     * A missing count reads as 0, the same as a real zero.
     */
    @SerializedName("totalVehicleCount")
    @Expose
    private int totalVehicleCount;

    public String getLastProcessedTimeStamp() {
        return lastProcessedTimeStamp;
    }

    public String getLastReceivedTimeStamp() {
        return lastReceivedTimeStamp;
    }

    public int getTotalVehicleCount() {
        return totalVehicleCount;
    }

    public void setLastProcessedTimeStamp(String lastProcessedTimeStamp) {
        this.lastProcessedTimeStamp = lastProcessedTimeStamp;
    }

    public void setLastReceivedTimeStamp(String lastReceivedTimeStamp) {
        this.lastReceivedTimeStamp = lastReceivedTimeStamp;
    }

    public void setTotalVehicleCount(int totalVehicleCount) {
        this.totalVehicleCount = totalVehicleCount;
    }
}
