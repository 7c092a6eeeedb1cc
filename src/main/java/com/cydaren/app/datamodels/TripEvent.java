/*
 * Holds one trip event as Gson reads it from JSON, and keeps the raw created and event date
 * strings unchanged until they are read. The two date getters pass the stored string through
 * Utils.convertStingToLong, multiply the result by 1000 and return it as a decimal string. The
 * other accessors return or replace fields as they are.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;

public class TripEvent implements Serializable {

    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("event")
    private String event;
    @Expose
    @SerializedName("eventDate")
    private String eventDate;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("paymentData")
    private String paymentData;
    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    /**
     * The stored text stays as received, and every call parses it again, so repeated reads give
     * the same result until setCreatedAt changes it.
     */
    public String getCreatedAt() {
        return "" + Utils.convertStingToLong(createdAt) * 1000;
    }

    public String getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Uses eventDate when present and otherwise falls back to createdAt, returning null only when
     * both are null; e.g. eventDate null and createdAt parsing to 42 gives "42000".
     */
    public String getEventDate() {
        if (eventDate != null)
            return "" + Utils.convertStingToLong(eventDate) * 1000;
        else if (createdAt != null)
            return "" + Utils.convertStingToLong(createdAt) * 1000;
        else
            return null;
    }

    public Long getId() {
        return id;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
