/*
 * Gson-mapped group of six nullable Long figures read from a trip's supplierTransactions object,
 * held next to CustomerTransactions in TripDetails. Five keys carry a supplier prefix and
 * truckHireCost does not, so none of these keys overlaps the customer-side ones. Setters store
 * values as given with no checks, so no field is derived from another or kept consistent with it.
 */
package com.cydaren.app.ui.fragments.reports.tripDetails.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierTransactions {
    /**
     * The JSON key comes from the annotation, not the field name, so a field can be renamed freely
     * as long as the annotation value still matches the key the server sends.
     */
    @SerializedName("supplierAdvance")
    @Expose
    private Long supplierAdvance;
    @SerializedName("supplierPayment")
    @Expose
    private Long supplierPayment;
    @SerializedName("supplierBalance")
    @Expose
    private Long supplierBalance;
    @SerializedName("supplierDeduction")
    @Expose
    private Long supplierDeduction;
    @SerializedName("truckHireCost")
    @Expose
    private Long truckHireCost;
    @SerializedName("supplierCharge")
    @Expose
    private Long supplierCharge;

    /**
     * 
     * @return
     *     The supplierAdvance
     */
    public Long getSupplierAdvance() {
        // Returns a boxed Long that is null when the key was absent or JSON null; unboxing it to
        // long, as in arithmetic, throws NullPointerException, and the same holds for every getter
        // here.
        return supplierAdvance;
    }

    /**
     * 
     * @param supplierAdvance
     *     The supplierAdvance
     */
    public void setSupplierAdvance(Long supplierAdvance) {
        this.supplierAdvance = supplierAdvance;
    }

    /**
     * 
     * @return
     *     The supplierPayment
     */
    public Long getSupplierPayment() {
        return supplierPayment;
    }

    /**
     * 
     * @param supplierPayment
     *     The supplierPayment
     */
    public void setSupplierPayment(Long supplierPayment) {
        this.supplierPayment = supplierPayment;
    }

    /**
     * 
     * @return
     *     The supplierBalance
     */
    public Long getSupplierBalance() {
        return supplierBalance;
    }

    /**
     * 
     * @param supplierBalance
     *     The supplierBalance
     */
    public void setSupplierBalance(Long supplierBalance) {
        this.supplierBalance = supplierBalance;
    }

    /**
     * 
     * @return
     *     The supplierDeduction
     */
    public Long getSupplierDeduction() {
        return supplierDeduction;
    }

    /**
     * 
     * @param supplierDeduction
     *     The supplierDeduction
     */
    public void setSupplierDeduction(Long supplierDeduction) {
        this.supplierDeduction = supplierDeduction;
    }

    /**
     * 
     * @return
     *     The truckHireCost
     */
    public Long getTruckHireCost() {
        return truckHireCost;
    }

    /**
     * 
     * @param truckHireCost
     *     The truckHireCost
     */
    public void setTruckHireCost(Long truckHireCost) {
        this.truckHireCost = truckHireCost;
    }

    /**
     * 
     * @return
     *     The supplierCharge
     */
    public Long getSupplierCharge() {
        return supplierCharge;
    }

    /**
     * 
     * @param supplierCharge
     *     The supplierCharge
     */
    public void setSupplierCharge(Long supplierCharge) {
        this.supplierCharge = supplierCharge;
    }

}
