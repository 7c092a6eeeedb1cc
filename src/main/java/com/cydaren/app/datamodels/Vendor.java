/*
 * Models a vendor read by Gson from responses that spell some keys differently; alternate names on
 * name, mobile number and trip count fold each set of spellings into one field. getUpdatedAt is
 * the only accessor that transforms its value, and isHeader and contactId carry no Gson
 * annotations.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;

public class Vendor implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("totalBalance")
    private String totalBalance;

    @Expose
    @SerializedName("vendorBalance")
    private String vendorBalance;



    /**
     * Reads from either name or vendorName, but Gson writes it back only as name; if both keys
     * appear in one object, the one read last is kept.
     */
    @SerializedName(value = "name", alternate = "vendorName")
    @Expose
    private String name;

    /**
     * Filled by any of the three keys and written back as mobileNumber.
     */
    @SerializedName(value = "mobileNumber", alternate = { "contactNumber","vendorNumber" })
    @Expose
    private String mobileNumber;

    @Expose
    @SerializedName("isContact")
    private boolean isContact;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    private boolean isHeader;

    private String contactId;

    @Expose
    @SerializedName(value = "activeTripCount", alternate = { "activeTripsCount" })
    private int activeTripCount;

    @Expose
    @SerializedName("totalRemainingAmount")
    private String totalRemainingAmount;

    public Vendor(String name) {
        this.name = name;
    }

    public Vendor() {

    }

    public int getActiveTripCount() {
        return activeTripCount;
    }

    public String getContactId() {
        return contactId;
    }

    public Long getId() {
        return id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getTotalRemainingAmount() {
        return totalRemainingAmount;
    }

    public String getUpdatedAt() {
        // Returns null for a null or blank stored value; otherwise the value goes through
        // Utils.convertStingToLong and is multiplied by 1000, so a result of 1600 becomes
        // "1600000". The field itself stays as stored, so passing this result back into
        // setUpdatedAt would scale it again on the next read.
        if (updatedAt != null && updatedAt.trim().length() > 0)
            return (Utils.convertStingToLong(updatedAt)*1000) + "";
        return null;
    }

    public String getVendorBalance() {
        return vendorBalance;
    }

    public boolean isContact() {
        return isContact;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setActiveTripCount(int activeTripCount) {
        this.activeTripCount = activeTripCount;
    }

    public void setContact(boolean contact) {
        isContact = contact;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalRemainingAmount(String totalRemainingAmount) {
        this.totalRemainingAmount = totalRemainingAmount;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVendorBalance(String vendorBalance) {
        this.vendorBalance = vendorBalance;
    }
}
