/*
 * Holds a transaction limit read by Gson: a KYC flag, a message and the limit as a double. Keys
 * missing from the JSON give false, null and 0.0 respectively.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionLimit {

    /**
     * The field and the JSON key are both isKYCVerified, while the accessors are isKYCVerified and
     * setKYCVerified.
     */
    @Expose
    @SerializedName("isKYCVerified")
    private boolean isKYCVerified;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A double, so fractional limits are kept as sent.
     */
    @Expose
    @SerializedName("transaction_limit")
    private double transaction_limit;

    public String getMessage() {
        return message;
    }

    public double getTransaction_limit() {
        return transaction_limit;
    }

    public boolean isKYCVerified() {
        return isKYCVerified;
    }

    public void setKYCVerified(boolean KYCVerified) {
        isKYCVerified = KYCVerified;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTransaction_limit(double transaction_limit) {
        this.transaction_limit = transaction_limit;
    }
}
