/*
 * Represents one charge or expense entry on a trip: amount, type, display name, date, owner and
 * vendor ids, and optional vendor billing details. Gson maps it from JSON and accepts alternate
 * keys for the display name and the type. The class and its nested BillingDetails are
 * Serializable, so a whole entry can be Java-serialized. getExpenseDate is the only accessor that
 * changes the value it returns.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Charges implements Serializable {

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * tripId, fleetOwnerId and vendorId are package-private, unlike the other fields, so classes
     * in this package can reach them directly.
     */
    @Expose
    @SerializedName("tripId")
    String tripId;

    /**
     * This is a boxed Long, so an absent key leaves null rather than 0.
     */
    @Expose
    @SerializedName("fleetOwnerId")
    Long fleetOwnerId;

    @Expose
    @SerializedName("vendorId")
    Long vendorId;

    /**
     * This is a primitive double, so a missing amount reads as 0.0 and cannot be told apart from a
     * real zero. billableAmount below is a boxed Double and stays null instead.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("expenseType")
    private String expenseType;

    @Expose
    @SerializedName("transactionParentType")
    private String transactionParentType;

    /**
     * Gson reads either "displayName" or "display" into this field and always writes it back as
     * "displayName".
     */
    @Expose
    @SerializedName(value = "displayName", alternate = "display")
    private String displayName;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("expenseDate")
    private Long expenseDate;

    /**
     * Gson accepts "type" or "transactionType" on read and writes the field out as "type".
     */
    @Expose
    @SerializedName(value = "type", alternate = "transactionType")
    private String type;

    @Expose
    @SerializedName("vendorBillingType")
    private String vendorBillingType;

    /**
     * Maps to the JSON key "isBillable", and the initializer keeps false when that key is missing.
     * The accessors are named isBillable and setBillable.
     */
    @Expose
    @SerializedName("isBillable")
    private boolean isBillable = false;

    @Expose
    @SerializedName("billableAmount")
    private Double billableAmount;

  @Expose
    @SerializedName("vendorBillingDetails")
    private BillingDetails vendorBillingDetails;

    public double getAmount() {
        return amount;
    }

    public Double getBillableAmount() {
        return billableAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns null for a null, zero or negative expenseDate. Otherwise it multiplies by 1000L, so
     * 1700000000 becomes 1700000000000. setExpenseDate stores the unscaled value, so reading back
     * after a set gives a value 1000 times larger.
     */
    public Long getExpenseDate() {
        if (expenseDate != null && expenseDate > 0)
            return expenseDate * 1000L;
        return null;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public Long getFleetOwnerId() {
        return fleetOwnerId;
    }

    public Long getId() {
        return id;
    }

    public String getTransactionParentType() {
        return transactionParentType;
    }

    public String getTripId() {
        return tripId;
    }

    public String getType() {
        return type;
    }

    public BillingDetails getVendorBillingDetails() {
        return vendorBillingDetails;
    }

    public String getVendorBillingType() {
        return vendorBillingType;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public boolean isBillable() {
        return isBillable;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBillable(boolean billable) {
        isBillable = billable;
    }

    public void setBillableAmount(Double billableAmount) {
        this.billableAmount = billableAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpenseDate(Long expenseDate) {
        this.expenseDate = expenseDate;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public void setFleetOwnerId(Long fleetOwnerId) {
        this.fleetOwnerId = fleetOwnerId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTransactionParentType(String transactionParentType) {
        this.transactionParentType = transactionParentType;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVendorBillingDetails(BillingDetails vendorBillingDetails) {
        this.vendorBillingDetails = vendorBillingDetails;
    }

    public void setVendorBillingType(String vendorBillingType) {
        this.vendorBillingType = vendorBillingType;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }
}
