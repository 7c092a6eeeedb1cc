/*
 * Groups a vendor's money details as Gson parses them: the vendor id, hire cost and billing type
 * as scalars, a nested billing details object, and separate lists of advances, deductions, charges
 * and expenses. Getters return the stored objects themselves, so edits to a returned list change
 * this instance.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VendorTransaction {
    /**
     * Boxed Long, so a missing vendorId stays null instead of 0.
     */
    @Expose
    @SerializedName("vendorId")
    private Long vendorId;

    /**
     * Cost arrives and stays as a String; no numeric parsing happens here.
     */
    @Expose
    @SerializedName("vehicleHireCost")
    private String vehicleHireCost;

    @Expose
    @SerializedName("vendorBillingType")
    private String vendorBillingType;

    @Expose
    @SerializedName("vendorBillingDetails")
    private BillingDetails vendorBillingDetails;

    /**
     * Each list is null, not empty, when its key is absent from the response.
     */
    @Expose
    @SerializedName("advances")
    private ArrayList<Advance> advances;

    @Expose
    @SerializedName("deductions")
     private ArrayList<Deduction> deductions;

    @Expose
    @SerializedName("charges")
     private ArrayList<Charges> charges;

    /**
     * Uses the same element type as charges but is read from its own expenses key, so parsing
     * fills the two lists separately.
     */
    @Expose
    @SerializedName("expenses")
    private ArrayList<Charges> expenses;

    public ArrayList<Advance> getAdvances() {
        return advances;
    }

    public ArrayList<Charges> getCharges() {
        return charges;
    }

    public ArrayList<Deduction> getDeductions() {
        return deductions;
    }

    public ArrayList<Charges> getExpenses() {
        return expenses;
    }

    public String getVehicleHireCost() {
        return vehicleHireCost;
    }

    public BillingDetails getVendorBillingDetails() {
        return vendorBillingDetails;
    }

    public String getVendorBillingType() {
        return vendorBillingType;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public void setAdvances(ArrayList<Advance> advances) {
        this.advances = advances;
    }

    public void setCharges(ArrayList<Charges> charges) {
        this.charges = charges;
    }

    public void setDeductions(ArrayList<Deduction> deductions) {
        this.deductions = deductions;
    }

    public void setExpenses(ArrayList<Charges> expenses) {
        this.expenses = expenses;
    }

    public void setVehicleHireCost(String vehicleHireCost) {
        this.vehicleHireCost = vehicleHireCost;
    }

    public void setVendorBillingDetails(BillingDetails vendorBillingDetails) {
        this.vendorBillingDetails = vendorBillingDetails;
    }

    public void setVendorBillingType(String vendorBillingType) {
        this.vendorBillingType = vendorBillingType;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }
}
