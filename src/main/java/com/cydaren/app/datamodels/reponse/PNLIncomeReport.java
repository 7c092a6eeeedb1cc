/*
 * Carries one month's profit-and-loss figures: a link, the full month name, a Profit value,
 * revenue and cost as Cost objects, and a trip count. Gson fills each field from the key of the
 * same name.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Profit;

public class PNLIncomeReport {
    @SerializedName("s3Link")
    @Expose
    private String s3Link;

    @SerializedName("monthNameFull")
    @Expose
    private String monthNameFull;

    @SerializedName("profit")
    @Expose
    private Profit profit;

    /**
     * Cost has no import, so it resolves to a class in this same package. Revenue and cost share
     * that type, while profit uses the separate Profit type.
     */
    @SerializedName("revenue")
    @Expose
    private Cost revenue;

    @SerializedName("cost")
    @Expose
    private Cost cost;

    /**
     * An int here, so a missing key reads as 0.
     */
    @SerializedName("noOfTrips")
    @Expose
    private int noOfTrips;

    public void setS3Link(String s3Link) {
        this.s3Link = s3Link;
    }

    public void setMonthNameFull(String monthNameFull) {
        this.monthNameFull = monthNameFull;
    }

    public void setProfit(Profit profit) {
        this.profit = profit;
    }

    public void setRevenue(Cost revenue) {
        this.revenue = revenue;
    }

    public void setCost(Cost cost) {
        this.cost = cost;
    }

    public void setNoOfTrips(int noOfTrips) {
        this.noOfTrips = noOfTrips;
    }

    public String getS3Link() {
        return s3Link;
    }

    public String getMonthNameFull() {
        return monthNameFull;
    }

    public Profit getProfit() {
        return profit;
    }

    public Cost getRevenue() {
        return revenue;
    }

    public Cost getCost() {
        return cost;
    }

    public int getNoOfTrips() {
        return noOfTrips;
    }
}
