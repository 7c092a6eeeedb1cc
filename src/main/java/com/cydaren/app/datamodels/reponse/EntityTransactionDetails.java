/*
 * Holds the payment, refund and payout status strings of one transaction, and the times they were
 * recorded or updated, each read by Gson from the key on its field. The accessors only read or
 * replace the fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityTransactionDetails {

    /**
     * Statuses stay raw text, so callers compare strings, and a missing key leaves null.
     */
    @SerializedName(value = "paymentStatus")
    @Expose
    private String paymentStatus;

    @SerializedName(value = "refundStatus")
    @Expose
    private String refundStatus;

    @SerializedName(value = "payoutStatus")
    @Expose
    private String payoutStatus;

    /**
     * Times are returned exactly as received, without the seconds-to-milliseconds scaling that
     * DriverTransaction.getTransactionDate applies.
     */
    @SerializedName(value = "paymentTime")
    @Expose
    private String paymentTime;

    @SerializedName(value = "paymentUpdatedAt")
    @Expose
    private String paymentUpdatedAt;

    /**
     * payoutUpdatedAt goes with payoutStatus and paymentUpdatedAt with paymentStatus; refundStatus
     * has no time field of its own.
     */
    @SerializedName(value = "payoutUpdatedAt")
    @Expose
    private String payoutUpdatedAt;


    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getPaymentUpdatedAt() {
        return paymentUpdatedAt;
    }

    public String getPayoutStatus() {
        return payoutStatus;
    }

    public String getPayoutUpdatedAt() {
        return payoutUpdatedAt;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentUpdatedAt(String paymentUpdatedAt) {
        this.paymentUpdatedAt = paymentUpdatedAt;
    }

    public void setPayoutStatus(String payoutStatus) {
        this.payoutStatus = payoutStatus;
    }

    public void setPayoutUpdatedAt(String payoutUpdatedAt) {
        this.payoutUpdatedAt = payoutUpdatedAt;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
}
