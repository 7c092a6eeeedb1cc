/*
 * Carries four status strings read from JSON under npStatus, fcStatus, insuranceStatus and
 * taxStatus, with plain getters and setters.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseTrackerDocument {

    @Expose
    @SerializedName("npStatus")
    private String npStatus;

    public String getFcStatus() {
        return fcStatus;
    }

    public void setFcStatus(String fcStatus) {
        this.fcStatus = fcStatus;
    }

    public String getInsuranceStatus() {
        return insuranceStatus;
    }

    public void setInsuranceStatus(String insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public String getNpStatus() {
        return npStatus;
    }

    public void setNpStatus(String npStatus) {
        this.npStatus = npStatus;
    }

    public String getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(String taxStatus) {
        this.taxStatus = taxStatus;
    }

    @Expose
    @SerializedName("fcStatus")
    private String fcStatus;

    @Expose
    @SerializedName("insuranceStatus")
    private String insuranceStatus;

    @Expose
    @SerializedName("taxStatus")
    private String taxStatus;

}
