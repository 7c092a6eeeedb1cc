/*
 * Holds details of one entity and a transaction tied to it, as read from JSON: creation time,
 * entity number, name, id and type, an amount, transaction and payout statuses, a clickable flag
 * and a transaction id. Every value is a string except the flag, and each accessor returns or
 * stores its field unchanged.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityDetails {
    /**
     * Package-private, like transactionStatus and payoutStatus, so code in this package can read
     * these directly. getCreatedAt returns it as received, without the 1000 scaling used by date
     * getters in Document, Driver and EMI.
     */
    @Expose
    @SerializedName("createdAt")
    String createdAt;
    @Expose
    @SerializedName("entityNumber")
    private String entityNumber;
    @Expose
    @SerializedName("entityName")
    private String entityName;
    @Expose
    @SerializedName("entityId")
    private String entityId;
    @Expose
    @SerializedName("entityType")
    private String entityType;
    /**
     * Kept as a string, so any arithmetic needs parsing by the caller, and an absent key gives
     * null rather than 0.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("transactionStatus")
    String transactionStatus;

    @Expose
    @SerializedName("payoutStatus")
    String payoutStatus;

    /**
     * Declared above its field. It reads isClickable, which is false when the JSON lacks the key.
     */
    public boolean isClickable() {
        return isClickable;
    }

    @Expose
    @SerializedName("isClickable")
    private boolean isClickable;

    @Expose
    @SerializedName("entityTransactionId")
    private String entityTransactionId;

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public String getEntityTransactionId() {
        return entityTransactionId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getPayoutStatus() {
        return payoutStatus;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public void setEntityTransactionId(String entityTransactionId) {
        this.entityTransactionId = entityTransactionId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setPayoutStatus(String payoutStatus) {
        this.payoutStatus = payoutStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}
