/*
 * Holds one entry of a FASTag transaction list. The five annotated string fields hold the values
 * read from a transaction record. The header flag and vehicleFatagInfo turn an entry into a header
 * row instead, which the details adapter binds from the vehicle information.
 */
package com.cydaren.app.ui.sms_expenses.trucks.modles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.VehicleFatagInfo;

/**
 * Every value, amount included, is kept as a String.
 */
public class FastagTransactionHistory {
    @Expose
    @SerializedName(value = "transactionType")
    String transactionType;
    @Expose
    @SerializedName(value = "transactionDate")
    String transactionDate;
    @Expose
    @SerializedName(value = "transactionAmount")
    String transactionAmount;
    @Expose
    @SerializedName(value = "transactionDescription")
    String transactionDescription;
    @Expose
    @SerializedName(value = "utrNumber")
    String utrNumber;
    /**
     * This field and header carry neither Expose nor SerializedName, unlike the transaction fields
     * above. The adapter reads this field only for header rows.
     */
    VehicleFatagInfo vehicleFatagInfo;
    /**
     * When true, the details adapter gives this entry view type 1 and ignores its transaction
     * fields.
     */
    boolean header;

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    /**
     * The adapter compares this, ignoring case, with CONSUMPTION to pick the toll or recharge
     * styling.
     */
    public String getTransactionType() {
        return transactionType;
    }

    public String getUtrNumber() {
        return utrNumber;
    }

    public VehicleFatagInfo getVehicleFatagInfo() {
        return vehicleFatagInfo;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUtrNumber(String utrNumber) {
        this.utrNumber = utrNumber;
    }

    public void setVehicleFatagInfo(VehicleFatagInfo vehicleFatagInfo) {
        this.vehicleFatagInfo = vehicleFatagInfo;
    }
}
