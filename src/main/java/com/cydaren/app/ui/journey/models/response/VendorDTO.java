/*
 * Holds a vendor as parsed from JSON by Gson: id, number, name, invoicing type with its
 * BillingDetails breakdown, a balance and a settled flag. Each field has a plain getter and setter
 * with no conversion or validation, so values appear exactly as they were parsed or last set.
 */
package com.cydaren.app.ui.journey.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.BillingDetails;

import java.io.Serializable;

public class VendorDTO implements Serializable {

    @Expose
    @SerializedName("vendorId")
    private long vendorId;

    @Expose
    @SerializedName("vendorNumber")
    private String vendorNumber;

    @Expose
    @SerializedName("vendorName")
    private String vendorName;

    @Expose
    @SerializedName("invoicingType")
    private String invoicingType;

    @Expose
    @SerializedName("invoicingCalc")
    private BillingDetails invoicingCalc;

    @Expose
    @SerializedName("vendorBalance")
    private long vendorBalance;

    @Expose
    @SerializedName("isVendorSettled")
    private boolean isVendorSettled;

    public BillingDetails getInvoicingCalc() {
        return invoicingCalc;
    }

    public String getInvoicingType() {
        return invoicingType;
    }

    public long getVendorBalance() {
        return vendorBalance;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVendorNumber() {
        return vendorNumber;
    }

    public boolean isVendorSettled() {
        return isVendorSettled;
    }

    public void setInvoicingCalc(BillingDetails invoicingCalc) {
        this.invoicingCalc = invoicingCalc;
    }

    public void setInvoicingType(String invoicingType) {
        this.invoicingType = invoicingType;
    }

    public void setVendorBalance(long vendorBalance) {
        this.vendorBalance = vendorBalance;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVendorNumber(String vendorNumber) {
        this.vendorNumber = vendorNumber;
    }

    public void setVendorSettled(boolean vendorSettled) {
        isVendorSettled = vendorSettled;
    }
}
