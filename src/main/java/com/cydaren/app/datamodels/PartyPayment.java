/*
 * Models one payment record as Gson maps it from JSON; OpeningBalanceMonthlyBalanceDTO uses it as
 * the element type of its payments list. Amounts, dates and ids are kept as Strings, next to a
 * paid-to-driver flag and the trips the payment is attributed to. The class only stores and
 * returns these values and validates none of them.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartyPayment {

    /**
     * A String, so callers parse it before arithmetic; it is null if the key is absent.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * The AttributedTrip entries linked to this payment; null rather than empty when the key is
     * missing.
     */
    @Expose
    @SerializedName("attributedTrips")
    private ArrayList<AttributedTrip> attributedTrips;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * driverId is text like the other ids in this class, so an absent value is null rather than 0.
     */
    @Expose
    @SerializedName("driverId")
    private String driverId;

    @Expose
    @SerializedName("driverName")
    private String driverName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("isPaidToDriver")
    private boolean isPaidToDriver;

    /**
     * Same dual naming as in PartyLog: written as isBrokerEnabled and read from either spelling.
     */
    @Expose
    @SerializedName(alternate = "is_broker_enabled", value = "isBrokerEnabled")
    private boolean is_broker_enabled;

    /**
     * Package-private, unlike the fields around it, so code in the same package can reach it
     * without the accessors; its content is stored unparsed.
     */
    @Expose
    @SerializedName("paymentData")
    String paymentData;

    /**
     * Written as paymentDate, but a payload that sends date fills the same field. It is kept as
     * text, so no date format is enforced here.
     */
    @Expose
    @SerializedName(alternate = "date", value = "paymentDate")
    private String paymentDate;

    /**
     * Free text; this class does not limit it to a fixed set of values.
     */
    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    @Expose
    @SerializedName("transactionName")
    private String transactionName;

    @Expose
    @SerializedName("transactionParentType")
    private String transactionParentType;

    public String getAmount() {
        return amount;
    }

    public ArrayList<AttributedTrip> getAttributedTrips() {
        return attributedTrips;
    }

    public String getDescription() {
        return description;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getId() {
        return id;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public String getTransactionParentType() {
        return transactionParentType;
    }

    public boolean isIs_broker_enabled() {
        return is_broker_enabled;
    }

    /**
     * Reads the field isPaidToDriver, which defaults to false when the key is missing.
     */
    public boolean isPaidToDriver() {
        return isPaidToDriver;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAttributedTrips(ArrayList<AttributedTrip> attributedTrips) {
        this.attributedTrips = attributedTrips;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_broker_enabled(boolean is_broker_enabled) {
        this.is_broker_enabled = is_broker_enabled;
    }

    public void setPaidToDriver(boolean isPaidToDriver) {
        this.isPaidToDriver = isPaidToDriver;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public void setTransactionParentType(String transactionParentType) {
        this.transactionParentType = transactionParentType;
    }
}
