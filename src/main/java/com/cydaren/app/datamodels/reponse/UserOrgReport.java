/*
 * Holds one month's summary figures, filled in by Gson from the @SerializedName keys, which match
 * the field names here. Every value, amounts included, is kept as a String, so any arithmetic or
 * sorting must parse it first. A key missing from the JSON leaves its field null.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserOrgReport {

    /**
     * Both month-name fields describe the same month in long and short form, but nothing here ties
     * them together, so setting one leaves the other unchanged.
     */
    @Expose
    @SerializedName("monthNameFull")
    private String monthNameFull;

    @Expose
    @SerializedName("monthNameShort")
    private String monthNameShort;

    @Expose
    @SerializedName("partyBalance")
    private String partyBalance;

    @Expose
    @SerializedName("partyIncome")
    private String partyIncome;

    /**
     * pnl holds the value and pnlDisplayName holds a separate label for it; the two are set
     * independently and are never checked against each other.
     */
    @Expose
    @SerializedName("pnl")
    private String pnl;

    @Expose
    @SerializedName("pnlDisplayName")
    private String pnlDisplayName;

    @Expose
    @SerializedName("supplierBalance")
    private String supplierBalance;

    @Expose
    @SerializedName("truckIncome")
    private String truckIncome;

    public String getMonthNameFull() {
        return monthNameFull;
    }

    public String getMonthNameShort() {
        return monthNameShort;
    }

    public String getPartyBalance() {
        return partyBalance;
    }


    public String getPartyIncome() {
        return partyIncome;
    }

    public String getPnl() {
        return pnl;
    }


    public String getPnlDisplayName() {
        return pnlDisplayName;
    }


    public String getSupplierBalance() {
        return supplierBalance;
    }


    public String getTruckIncome() {
        return truckIncome;
    }

    public void setMonthNameFull(String monthNameFull) {
        this.monthNameFull = monthNameFull;
    }

    public void setMonthNameShort(String monthNameShort) {
        this.monthNameShort = monthNameShort;
    }

    public void setPartyBalance(String partyBalance) {
        this.partyBalance = partyBalance;
    }

    public void setPartyIncome(String partyIncome) {
        this.partyIncome = partyIncome;
    }

    public void setPnl(String pnl) {
        this.pnl = pnl;
    }

    public void setPnlDisplayName(String pnlDisplayName) {
        this.pnlDisplayName = pnlDisplayName;
    }

    public void setSupplierBalance(String supplierBalance) {
        this.supplierBalance = supplierBalance;
    }

    public void setTruckIncome(String truckIncome) {
        this.truckIncome = truckIncome;
    }
}
