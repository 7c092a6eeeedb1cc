/*
 * Models one transaction-log entry as Gson maps it from JSON, with amounts and identifiers kept as
 * Strings alongside several boolean flags. The month, header and dummy fields have no annotations
 * and are otherwise filled through their setters. Gson reads and writes fields directly, so
 * accessor names such as isCredit or setCredit have no effect on parsing.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartyLog {

    /**
     * Kept as text as received; callers parse it before summing, and it is null when the key is
     * missing.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("destinationLocation")
    private String destinationLocation;

    /**
     * id, journeyId, openingBalanceId and tripId are all Strings, so ids compare as text and a
     * missing one is null.
     */
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * isCredit, isExpense and isPaidToDriver are primitives that default to false when their keys
     * are absent.
     */
    @Expose
    @SerializedName("isCredit")
    private boolean isCredit;

    @Expose
    @SerializedName("isExpense")
    private boolean isExpense;

    @Expose
    @SerializedName("isPaidToDriver")
    private boolean isPaidToDriver;

    /**
     * Gson writes this flag as isBrokerEnabled but also accepts is_broker_enabled on input.
     */
    @Expose
    @SerializedName(alternate = "is_broker_enabled", value = "isBrokerEnabled")
    private boolean is_broker_enabled;

    @Expose
    @SerializedName("journeyId")
    private String journeyId;

    @Expose
    @SerializedName("openingBalanceId")
    private String openingBalanceId;

    @Expose
    @SerializedName("paymentStatus")
    private String paymentStatus;

    @Expose
    @SerializedName("sourceLocation")
    private String sourceLocation;

    @Expose
    @SerializedName("transactionName")
    private String transactionName;

    /**
     * Null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("transactionParams")
    private ArrayList<String> transactionParams;

    @Expose
    @SerializedName("transactionParentType")
    private String transactionParentType;

    @Expose
    @SerializedName("tripId")
    private String tripId;

    /**
     * These three fields lack Expose, so a Gson configured to require Expose skips them. A default
     * Gson still matches them to the keys month, header and dummy.
     */
    String month;
    boolean header;

    boolean dummy;

    public String getAmount() {
        return amount;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public String getId() {
        return id;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getMonth() {
        return month;
    }

    public String getOpeningBalanceId() {
        return openingBalanceId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getSourceLocation() {
        return sourceLocation;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public ArrayList<String> getTransactionParams() {
        return transactionParams;
    }

    public String getTransactionParentType() {
        return transactionParentType;
    }

    public String getTripId() {
        return tripId;
    }

    /**
     * Returns the field isCredit. The accessor pairs for isCredit, isExpense and isPaidToDriver
     * drop the is prefix in their setter names.
     */
    public boolean isCredit() {
        return isCredit;
    }

    public boolean isDummy() {
        return dummy;
    }

    public boolean isExpense() {
        return isExpense;
    }

    public boolean isHeader() {
        return header;
    }

    /**
     * The doubled prefix comes from the field name is_broker_enabled.
     */
    public boolean isIs_broker_enabled() {
        return is_broker_enabled;
    }

    public boolean isPaidToDriver() {
        return isPaidToDriver;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCredit(boolean isCredit) {
        this.isCredit = isCredit;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    public void setExpense(boolean isExpense) {
        this.isExpense = isExpense;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_broker_enabled(boolean is_broker_enabled) {
        this.is_broker_enabled = is_broker_enabled;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setOpeningBalanceId(String openingBalanceId) {
        this.openingBalanceId = openingBalanceId;
    }

    public void setPaidToDriver(boolean isPaidToDriver) {
        this.isPaidToDriver = isPaidToDriver;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSourceLocation(String sourceLocation) {
        this.sourceLocation = sourceLocation;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setTransactionParams(ArrayList<String> transactionParams) {
        this.transactionParams = transactionParams;
    }

    public void setTransactionParentType(String transactionParentType) {
        this.transactionParentType = transactionParentType;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
