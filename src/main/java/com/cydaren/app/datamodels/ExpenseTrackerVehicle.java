/*
 * Holds one vehicle's row in an expense tracker list as Gson maps it from JSON. The row carries
 * identifiers, an icon, balance, recharge and consumed amounts and a count, all kept as strings,
 * plus a list of Document entries and a warning-popup flag. Two fields, isHearder and
 * vehicleFatagInfo, have no Gson annotations and get their values only from their setters. Every
 * accessor reads or writes its field directly, with no checks or conversion, so a missing key
 * leaves its field null, or false for the booleans.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseTrackerVehicle {


    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    /**
     * The JSON key is bankIcon, while the field and its accessors use the name icon.
     */
    @SerializedName("bankIcon")
    @Expose
    private String icon;
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * Gson reads either rechargeAmount or totalAmountRecharged into this field and writes it back
     * as rechargeAmount; if both keys appear in one object, the one read last wins.
     */
    @SerializedName(value = "rechargeAmount", alternate = {"totalAmountRecharged"})
    @Expose
    private String rechargeAmount;
    /**
     * Any of these four keys fills this field, and output always uses amountConsumed.
     */
    @SerializedName(value = "amountConsumed", alternate = {"consumedAmount", "totalAmountConsumed", "consumed"})
    @Expose
    private String consumedAmount;
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("documentDetails")
    @Expose
    private ArrayList<Document> documentDetails;

    @SerializedName("showWarningPopup")
    @Expose
    private boolean showWarningPopup;
    private boolean isHearder;

    public VehicleFatagInfo getVehicleFatagInfo() {
        return vehicleFatagInfo;
    }

    public void setVehicleFatagInfo(VehicleFatagInfo vehicleFatagInfo) {
        this.vehicleFatagInfo = vehicleFatagInfo;
    }

    private VehicleFatagInfo vehicleFatagInfo;

    public String getBalance() {
        return balance;
    }

    public String getConsumedAmount() {
        return consumedAmount;
    }

    public String getCount() {
        return count;
    }

    public ArrayList<Document> getDocumentDetails() {
        return documentDetails;
    }

    public String getIcon() {
        return icon;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public boolean isHearder() {
        return isHearder;
    }

    public boolean isShowWarningPopup() {
        return showWarningPopup;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setConsumedAmount(String consumedAmount) {
        this.consumedAmount = consumedAmount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDocumentDetails(ArrayList<Document> documentDetails) {
        this.documentDetails = documentDetails;
    }

    public void setHearder(boolean hearder) {
        isHearder = hearder;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setShowWarningPopup(boolean showWarningPopup) {
        this.showWarningPopup = showWarningPopup;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
