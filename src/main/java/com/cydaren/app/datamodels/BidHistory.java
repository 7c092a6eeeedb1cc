/*
 * Records one event in a bid's history, with its amount, event name, extra data and vehicle
 * number, all as strings read by Gson. Only getEvent_date changes its field: it scales the stored
 * value by 1000 in the same way as the date getters in Bid.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

public class BidHistory {

    @Expose
    @SerializedName("bid_amount")
    private String bid_amount;

    @Expose
    @SerializedName("data")
    private String data;

    @Expose
    @SerializedName("event")
    private String event;

    @Expose
    @SerializedName("event_date")
    private String event_date;

    @Expose
    @SerializedName("vehicle_number")
    private String vehicle_number;

    public String getBid_amount() {
        return bid_amount;
    }

    public String getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    /**
     * A null or blank event_date gives null. Otherwise the value from Utils.convertStingToLong is
     * multiplied by 1000 and returned as text, so a value parsed as 42 becomes "42000".
     */
    public String getEvent_date() {
        if (event_date != null && event_date.trim().length() > 0)
            return "" + Utils.convertStingToLong(event_date) * 1000L;
        return null;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setBid_amount(String bid_amount) {
        this.bid_amount = bid_amount;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * Stores the raw value. The ×1000 is applied on every read, not here.
     */
    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }
}
