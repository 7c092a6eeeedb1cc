/*
 * Represents one deduction or expense entry carrying trip, fleet owner and vendor ids; Gson reads
 * and writes it, and Java serialization can pass it along. It holds an amount, a description, a
 * type, a display name, a parent type and a BigInteger id. Only the expense date is transformed,
 * and only when it is read out.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;

public class Deduction implements Serializable {
    /**
     * Returns expenseDate times 1000 when it is set and positive, and null when it is null, zero
     * or negative. setExpenseDate stores the raw value, so after setExpenseDate(5) this returns
     * 5000, not 5.
     */
    public Long getExpenseDate() {
        if (this.expenseDate != null && this.expenseDate > 0) {
            return this.expenseDate * 1000L;
        } else {
            return null;
        }
    }

    public void setExpenseDate(Long expenseDate) {
        this.expenseDate = expenseDate;
    }

    @Expose
    @SerializedName("expenseDate")
    private Long expenseDate;

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    @Expose
    @SerializedName("tripId")
    String tripId;

    public Long getFleetOwnerId() {
        return fleetOwnerId;
    }

    public void setFleetOwnerId(Long fleetOwnerId) {
        this.fleetOwnerId = fleetOwnerId;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    @Expose
    @SerializedName("fleetOwnerId")
    Long fleetOwnerId;

    @Expose
    @SerializedName("vendorId")
    Long vendorId;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * A primitive double, so an absent key reads as 0.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("description")
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Read from "type" or "transactionType" and written as "type".
     */
    @Expose
    @SerializedName(value = "type", alternate = {"transactionType"})
    private String type;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Read from "displayName" or "display" and written as "displayName".
     */
    @Expose
    @SerializedName(value = "displayName", alternate = {"display"})
    private String displayName;

    public String getTransactionParentType() {
        return transactionParentType;
    }

    public void setTransactionParentType(String transactionParentType) {
        this.transactionParentType = transactionParentType;
    }

    @Expose
    @SerializedName("transactionParentType")
    private String transactionParentType;

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    /**
     * BigInteger lets Gson parse an id of any length from a JSON number without overflow.
     */
    @Expose
    @SerializedName("id")
    private BigInteger id;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
