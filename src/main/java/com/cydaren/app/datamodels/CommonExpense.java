/*
 * Holds one expense row as Gson-read strings (amount, date, description, ids, name, parent type,
 * icon URL, trip, route and vehicle number) plus a broker flag. Every accessor passes its field
 * through unchanged. In particular, expenseDate is returned as stored, without the ×1000 scaling
 * that Charges and Bid apply.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonExpense {

    /**
     * amount is a String here, while Charges keeps it as a double, so any arithmetic on it needs
     * it parsed first.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * Stored and returned as raw text, with no conversion on read.
     */
    @Expose
    @SerializedName("expenseDate")
    private String expenseDate;

    @Expose
    @SerializedName("expenseDescription")
    private String expenseDescription;

    @Expose
    @SerializedName("expenseId")
    private String expenseId;

    @Expose
    @SerializedName("expenseName")
    private String expenseName;

    @Expose
    @SerializedName("expenseParentType")
    private String expenseParentType;

    @Expose
    @SerializedName("iconUrl")
    private String iconUrl;

    @Expose
    @SerializedName("tripId")
    private String tripId;

    @Expose
    @SerializedName("tripRoute")
    private String tripRoute;

    /**
     * Gson accepts "isBrokerEnabled" or "is_broker_enabled" on read and writes "isBrokerEnabled".
     * As a primitive, it is false when both keys are missing.
     */
    @Expose
    @SerializedName(alternate = "is_broker_enabled", value = "isBrokerEnabled")
    private boolean isBrokerEnabled;

    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    public String getAmount() {
        return amount;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public String getExpenseParentType() {
        return expenseParentType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTripId() {
        return tripId;
    }

    public String getTripRoute() {
        return tripRoute;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    /**
     * The getter and setter drop the "is" from the field name (isBrokerEnabled and
     * setBrokerEnabled), following the bean pattern for a boolean named isX.
     */
    public boolean isBrokerEnabled() {
        return isBrokerEnabled;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBrokerEnabled(boolean brokerEnabled) {
        isBrokerEnabled = brokerEnabled;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public void setExpenseParentType(String expenseParentType) {
        this.expenseParentType = expenseParentType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setTripRoute(String tripRoute) {
        this.tripRoute = tripRoute;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
