/*
 * Holds one reward entry read from JSON, with amounts kept as strings such as 0.00, two boolean
 * flags and two long timestamps, plus a header flag that does not come from the JSON. Every getter
 * returns its field unchanged, and every setter writes it unchanged.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reward {

    /**
     * claimableAmount : 0.00
     * isCashback : true
     * openOn :
     * cashbackDate : 0
     * monthYear : 2020-May
     * isOpened : false
     * amount : 0.00
     * month : May
     * brokerId :
     * id :
     * type :
     * createdAt : 0
     */
    boolean header = false;
    /**
     * claimableAmount and amount are separate strings; nothing here relates or parses them, so a
     * caller doing arithmetic must convert them and handle null.
     */
    @Expose
    @SerializedName("claimableAmount")
    private String claimableAmount;
    /**
     * The accessors are isCashback and setCashback; the setter drops the is prefix but still
     * writes this field.
     */
    @Expose
    @SerializedName("isCashback")
    private boolean isCashback;
    @Expose
    @SerializedName("openOn")
    private String openOn;
    /**
     * cashbackDate and createdAt are primitive longs, so a missing key reads as 0 rather than
     * null.
     */
    @Expose
    @SerializedName("cashbackDate")
    private long cashbackDate;
    /**
     * monthYear and month are independent strings; nothing here derives one from the other or
     * keeps them consistent.
     */
    @Expose
    @SerializedName("monthYear")
    private String monthYear;
    @Expose
    @SerializedName("isOpened")
    private boolean isOpened;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("month")
    private String month;
    @Expose
    @SerializedName("brokerId")
    private String brokerId;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    public String getClaimableAmount() {
        return claimableAmount;
    }

    public void setClaimableAmount(String claimableAmount) {
        this.claimableAmount = claimableAmount;
    }

    public boolean isCashback() {
        return isCashback;
    }

    public void setCashback(boolean cashback) {
        isCashback = cashback;
    }

    public String getOpenOn() {
        return openOn;
    }

    public void setOpenOn(String openOn) {
        this.openOn = openOn;
    }

    public long getCashbackDate() {
        return cashbackDate;
    }

    public void setCashbackDate(long cashbackDate) {
        this.cashbackDate = cashbackDate;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }
}
