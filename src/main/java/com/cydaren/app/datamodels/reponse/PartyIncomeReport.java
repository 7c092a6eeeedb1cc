/*
 * Holds an income summary across parties: an overall income string, the per-party list as Customer
 * objects, and a total trip count. Gson maps each field from the key of the same name.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Customer;

import java.util.ArrayList;

public class PartyIncomeReport {
    /**
     * Left as the raw String from the JSON; nothing here sums the parties list to produce it.
     */
    @SerializedName("overallIncome")
    @Expose
    private String overallIncome;

    @SerializedName("parties")
    @Expose
    private ArrayList<Customer> parties;

    /**
     * Reads as 0 when the key is absent.
     */
    @SerializedName("overallTripCount")
    @Expose
    private int overallTripCount;

    public void setOverallIncome(String overallIncome) {
        this.overallIncome = overallIncome;
    }

    public void setOverallTripCount(int overallTripCount) {
        this.overallTripCount = overallTripCount;
    }

    public String getOverallIncome() {
        return overallIncome;
    }

    public ArrayList<Customer> getParties() {
        return parties;
    }

    public void setParties(ArrayList<Customer> parties) {
        this.parties = parties;
    }

    public int getOverallTripCount() {
        return overallTripCount;
    }

}
