/*
 * Holds one payment record tied to a trip, a vendor and a fleet owner, mapped to JSON keys by Gson
 * through @SerializedName and marked @Expose. It is Serializable so it can be passed as a whole
 * object. Only getPaymentDate changes data on the way out; every other accessor reads or writes
 * its field directly.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Calendar;

public class Advance implements Serializable {

    /**
     * A BigInteger id parses values beyond the long range; the JSON key id maps to advanceId.
     */
    @SerializedName("id")
    @Expose
    BigInteger advanceId;

    @SerializedName("vendorId")
    @Expose
    Long vendorId;

    @SerializedName("fleetOwnerId")
    @Expose
    Long fleetOwnerId;

    @SerializedName("tripId")
    @Expose
    String tripId;

    @SerializedName("amount")
    @Expose
    double amount;

    @SerializedName("description")
    @Expose
    String description;

    /**
     * Boxed so a missing date stays null; the getter treats the stored value as seconds.
     */
    @SerializedName("paymentDate")
    @Expose
    Long paymentDate;

    @SerializedName("paymentData")
    @Expose
    String paymentData;

    @SerializedName("paymentMode")
    @Expose
    String paymentMode;

    /**
     * receivedByDriver and isMultiTripPayment are primitives, so a key missing from the JSON reads
     * as false.
     */
    @SerializedName("receivedByDriver")
    @Expose
    boolean receivedByDriver;

    @SerializedName("isMultiTripPayment")
    @Expose
    private boolean isMultiTripPayment;

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public Long getFleetOwnerId() {
        return fleetOwnerId;
    }

    public BigInteger getId() {
        return advanceId;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public Long getPaymentDate() {
        // A positive value is scaled from seconds to milliseconds: a stored 1500 returns 1500000.
        // A null or non-positive value returns the current time instead, so the result changes
        // from one call to the next.
        return (paymentDate != null && paymentDate > 0) ? paymentDate * 1000 : Calendar.getInstance().getTimeInMillis();
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getTripId() {
        return tripId;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public boolean isMultiTripPayment() {
        return isMultiTripPayment;
    }

    public boolean isReceivedByDriver() {
        return receivedByDriver;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFleetOwnerId(Long fleetOwnerId) {
        this.fleetOwnerId = fleetOwnerId;
    }

    public void setId(BigInteger advanceId) {
        this.advanceId = advanceId;
    }

    public void setMultiTripPayment(boolean multiTripPayment) {
        isMultiTripPayment = multiTripPayment;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    /**
     * Stores the value as given, so a value set here comes back from getPaymentDate multiplied by
     * 1000; pass seconds to get consistent milliseconds.
     */
    public void setPaymentDate(Long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setReceivedByDriver(boolean receivedByDriver) {
        this.receivedByDriver = receivedByDriver;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }
}
