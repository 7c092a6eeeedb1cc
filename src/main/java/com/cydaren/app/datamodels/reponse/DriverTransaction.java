/*
 * Represents one driver transaction row: amount and description text, payment ids and status,
 * several flags, the linked Truck and Trip, and a list of text parameters, all read by Gson. Two
 * more flags, isHead and isSettle, carry no JSON annotations and are set through setHead and
 * setSettle. Only getTransactionDate has logic: it turns the stored value into a millisecond
 * string through Utils.convertStingToLong. Every other accessor reads or replaces its field as it
 * is.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;

public class DriverTransaction {

    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * customerId is a boxed Long, so a missing key gives null rather than 0, and unboxing that
     * null throws NullPointerException.
     */
    @SerializedName("customerId")
    @Expose
    private Long customerId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("paymentId")
    @Expose
    private String paymentId;

    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;

    /**
     * The JSON key keeps the "is" prefix, while the accessors are named isMultiTripPayment and
     * setMultiTripPayment.
     */
    @SerializedName("isMultiTripPayment")
    @Expose
    private boolean isMultiTripPayment;

    @SerializedName("driverToPay")
    @Expose
    private boolean driverToPay;

    /**
     * Stored as received; only the getter scales it.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;

    @SerializedName("is_broker_enabled")
    @Expose
    private boolean is_broker_enabled;

    @SerializedName("vehicleInfo")
    @Expose
    private Truck vehicleInfo;

    @SerializedName("tripInfo")
    @Expose
    private Trip tripInfo;

    @SerializedName("transactionParams")
    @Expose
    private ArrayList<String> transactionParams;

    private boolean isHead;

    private boolean isSettle;



    public String getAmount() {
        return amount;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    // The stored date is in seconds; it is returned in milliseconds
    public String getTransactionDate() {
        // The blank test trims, but the untrimmed string is what gets converted; the result times
        // 1000 becomes a decimal string, so a conversion result of 5 gives "5000", while null or "
        // " comes back unchanged.
        if(transactionDate!=null && transactionDate.trim().length()>0)
        return Utils.convertStingToLong(transactionDate)*1000L+"";
        else
            return transactionDate;
    }

    public ArrayList<String> getTransactionParams() {
        return transactionParams;
    }

    public Trip getTripInfo() {
        return tripInfo;
    }

    public Truck getVehicleInfo() {
        return vehicleInfo;
    }

    public boolean isDriverToPay() {
        return driverToPay;
    }

    public boolean isHead() {
        return isHead;
    }

    public boolean isIs_broker_enabled() {
        return is_broker_enabled;
    }

    public boolean isMultiTripPayment() {
        return isMultiTripPayment;
    }

    public boolean isSettle() {
        return isSettle;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDriverToPay(boolean driverToPay) {
        this.driverToPay = driverToPay;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_broker_enabled(boolean is_broker_enabled) {
        this.is_broker_enabled = is_broker_enabled;
    }

    public void setMultiTripPayment(boolean multiTripPayment) {
        isMultiTripPayment = multiTripPayment;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSettle(boolean settle) {
        isSettle = settle;
    }

    /**
     * Stores the value without scaling, so passing getTransactionDate() back in here makes the
     * next read scale it a second time.
     */
    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionParams(ArrayList<String> transactionParams) {
        this.transactionParams = transactionParams;
    }

    public void setTripInfo(Trip tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void setVehicleInfo(Truck vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}
