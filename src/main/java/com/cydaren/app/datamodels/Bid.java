/*
 * Models one bid read from JSON by Gson, tying together a bid document, the indent it refers to
 * (as both a nested Indent and an indent_id), an Option, a Truck and the assigned trip id. Two
 * date getters turn their stored text into scaled strings, while the other accessors pass fields
 * through unchanged. A header flag outside the JSON annotations is set through setHeader.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.reponse.Option;
import com.cydaren.app.utility.Utils;

public class Bid {
    boolean header;

    @Expose
    @SerializedName("bidDocument")
    private Document bidDocument;

    @Expose
    @SerializedName("bid_amount")
    private String bid_amount;

    @Expose
    @SerializedName("bid_code")
    private String bid_code;

    @Expose
    @SerializedName("bid_date")
    private String bid_date;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("indent")
    private Indent indent;

    @Expose
    @SerializedName("indent_id")
    private String indent_id;

    @Expose
    @SerializedName("options")
    private Option options;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The JSON key assigned_trip_id is stored under the shorter name trip_id, and
     * getTrip_id/setTrip_id use that name.
     */
    @Expose
    @SerializedName("assigned_trip_id")
    private String trip_id;

    @Expose
    @SerializedName("vehicle")
    private Truck vehicle;

    public Document getBidDocument() {
        return bidDocument;
    }

    public String getBid_amount() {
        return bid_amount;
    }

    public String getBid_code() {
        return bid_code;
    }

    /**
     * Returns null for a null or whitespace-only value. Otherwise Utils.convertStingToLong parses
     * the stored, untrimmed string, and the result is multiplied by 1000L and returned as text: a
     * parsed 1700000000 gives "1700000000000". The setter stores the raw value, so reading back
     * after setBid_date does not return the same string.
     */
    public String getBid_date() {
        if (bid_date != null && bid_date.trim().length() > 0)
            return "" + Utils.convertStingToLong(bid_date) * 1000L;
        return null;
    }

    /**
     * Uses the same null or blank check and the same ×1000 scaling as getBid_date, applied to
     * createdAt.
     */
    public String getCreatedAt() {
        if (createdAt != null && createdAt.trim().length() > 0)
            return "" + Utils.convertStingToLong(createdAt) * 1000L;
        return null;
    }

    public String getId() {
        return id;
    }

    public Indent getIndent() {
        return indent;
    }

    public String getIndent_id() {
        return indent_id;
    }

    public Option getOptions() {
        return options;
    }

    public String getStatus() {
        return status;
    }

    public String getTrip_id() {
        return trip_id;
    }

    public Truck getVehicle() {
        return vehicle;
    }

    public boolean isHeader() {
        return header;
    }

    public void setBidDocument(Document bidDocument) {
        this.bidDocument = bidDocument;
    }

    public void setBid_amount(String bid_amount) {
        this.bid_amount = bid_amount;
    }

    public void setBid_code(String bid_code) {
        this.bid_code = bid_code;
    }

    /**
     * Stores the value unscaled. Scaling happens only when getBid_date reads it.
     */
    public void setBid_date(String bid_date) {
        this.bid_date = bid_date;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndent(Indent indent) {
        this.indent = indent;
    }

    public void setIndent_id(String indent_id) {
        this.indent_id = indent_id;
    }

    public void setOptions(Option options) {
        this.options = options;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public void setVehicle(Truck vehicle) {
        this.vehicle = vehicle;
    }
}
