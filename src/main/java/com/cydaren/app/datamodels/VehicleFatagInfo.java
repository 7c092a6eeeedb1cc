/*
 * Holds one vehicle's record as Gson reads it from JSON: its bank and vehicle identity, recharge
 * limits and availability, a balance block with fetch attempts, and a transaction history list.
 * Each exposed field is bound to a JSON key of the same spelling through @SerializedName, and the
 * class adds no logic beyond plain getters and setters. Missing keys leave the strings and the
 * list null, while booleans read false and numbers zero, so callers cannot tell an absent value
 * from a real false or zero. One field, isSMSRecharge, carries no annotations and is filled only
 * through its setter.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleFatagInfo {

    @Expose
    @SerializedName("bankId")
    private String bankId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("vehicleNumber")
    private String vehicleNumber;

    /**
     * Primitive boolean, so a response without this key yields false rather than null.
     */
    @Expose
    @SerializedName("isGoodsVehicle")
    private boolean isGoodsVehicle;

    @Expose
    @SerializedName("bankName")
    private String bankName;

    @Expose
    @SerializedName("bankIconUrl")
    private String bankIconUrl;

    @Expose
    @SerializedName("bankPhoneNumber")
    private String bankPhoneNumber;

    @Expose
    @SerializedName("isRechargeAvailable")
    private boolean isRechargeAvailable;

    @Expose
    @SerializedName("warningMessage")
    private String warningMessage;

    /**
     * Both limits are stored exactly as received, with 0 when the key is missing.
     */
    @Expose
    @SerializedName("minRechargeAmount")
    private float minRechargeAmount;

    @Expose
    @SerializedName("maxRechargeAmount")
    private float maxRechargeAmount;

    @Expose
    @SerializedName("countOfRecharges")
    private int countOfRecharges;

    @Expose
    @SerializedName("status")
    private String status;

    //ShowBalance Params

    @Expose
    @SerializedName("balanceAmount")
    private String balanceAmount;

    /**
     * Kept as the raw string from the response; no parsing into a time happens in this class.
     */
    @Expose
    @SerializedName("balanceFetchedAt")
    private String balanceFetchedAt;

    /**
     * The attempt counters are ints that default to 0 when absent, so a missing
     * balanceRemainingAttempts looks the same as having none left.
     */
    @Expose
    @SerializedName("balanceMaxAttempts")
    private int balanceMaxAttempts;

    @Expose
    @SerializedName("balanceRemainingAttempts")
    private int balanceRemainingAttempts;

    @Expose
    @SerializedName("balanceAttemptsMessage")
    private String balanceAttemptsMessage;

    /**
     * Comes from its own JSON key and is not derived from the other balance fields.
     */
    @Expose
    @SerializedName("isBalanceAvailable")
    private boolean isBalanceAvailable;

    @Expose
    @SerializedName("message")
    private String message;

    private boolean isSMSRecharge;

    /**
     * Null, not an empty list, when the response has no txnHistory key.
     */
    @Expose
    @SerializedName("txnHistory")
    private ArrayList<Transaction> txnHistory;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getBalanceAttemptsMessage() {
        return balanceAttemptsMessage;
    }

    public String getBalanceFetchedAt() {
        return balanceFetchedAt;
    }

    public int getBalanceMaxAttempts() {
        return balanceMaxAttempts;
    }

    public int getBalanceRemainingAttempts() {
        return balanceRemainingAttempts;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPhoneNumber() {
        return bankPhoneNumber;
    }

    public int getCountOfRecharges() {
        return countOfRecharges;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same field as isRechargeAvailable(); both names read one value.
     */
    public boolean getIsRechargeAvailable() {
        return isRechargeAvailable;
    }

    public float getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public String getMessage() {
        return message;
    }

    public float getMinRechargeAmount() {
        return minRechargeAmount;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Hands back the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<Transaction> getTxnHistory() {
        return txnHistory;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public boolean isBalanceAvailable() {
        return isBalanceAvailable;
    }

    public boolean isGoodsVehicle() {
        return isGoodsVehicle;
    }

    public boolean isRechargeAvailable() {
        return isRechargeAvailable;
    }

    public boolean isSMSRecharge() {
        return isSMSRecharge;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBalanceAttemptsMessage(String balanceAttemptsMessage) {
        this.balanceAttemptsMessage = balanceAttemptsMessage;
    }

    /**
     * Writes the same flag that isBalanceAvailable() returns; it is not tied to balanceAmount
     * being non-null.
     */
    public void setBalanceAvailable(boolean balanceAvailable) {
        isBalanceAvailable = balanceAvailable;
    }

    public void setBalanceFetchedAt(String balanceFetchedAt) {
        this.balanceFetchedAt = balanceFetchedAt;
    }

    public void setBalanceMaxAttempts(int balanceMaxAttempts) {
        this.balanceMaxAttempts = balanceMaxAttempts;
    }

    public void setBalanceRemainingAttempts(int balanceRemainingAttempts) {
        this.balanceRemainingAttempts = balanceRemainingAttempts;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhoneNumber(String bankPhoneNumber) {
        this.bankPhoneNumber = bankPhoneNumber;
    }

    public void setCountOfRecharges(int countOfRecharges) {
        this.countOfRecharges = countOfRecharges;
    }

    public void setGoodsVehicle(boolean goodsVehicle) {
        isGoodsVehicle = goodsVehicle;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * setIsRechargeAvailable and setRechargeAvailable both write isRechargeAvailable, and the
     * later call wins.
     */
    public void setIsRechargeAvailable(boolean isRechargeAvailable) {
        this.isRechargeAvailable = isRechargeAvailable;
    }

    public void setMaxRechargeAmount(float maxRechargeAmount) {
        this.maxRechargeAmount = maxRechargeAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinRechargeAmount(float minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    public void setRechargeAvailable(boolean rechargeAvailable) {
        isRechargeAvailable = rechargeAvailable;
    }

    public void setSMSRecharge(boolean SMSRecharge) {
        isSMSRecharge = SMSRecharge;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTxnHistory(ArrayList<Transaction> txnHistory) {
        this.txnHistory = txnHistory;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }
}
