/*
 * Carries summary totals for a report: balance, payments received, trips, revenue, expenses,
 * profit, refuel quantity, trip days and total days. Every value, counts included, is kept as the
 * String the JSON gives, so callers must parse a number before doing arithmetic with it.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PnlReport {
    /**
     * Declared first, though its accessors sit at the end of the class; where it is placed does
     * not affect Gson's mapping.
     */
    @SerializedName("totalBalance")
    @Expose
    private String totalBalance;

    @SerializedName("totalPaymentReceived")
    @Expose
    private String totalPaymentReceived;

    @SerializedName("totalTrips")
    @Expose
    private String totalTrips;

    @SerializedName("totalRevenue")
    @Expose
    private String totalRevenue;

    @SerializedName("totalExpenses")
    @Expose
    private String totalExpenses;

    /**
     * Taken as sent. Nothing here computes it from totalRevenue and totalExpenses, so the three
     * hold whatever the JSON supplies, even if they don't add up.
     */
    @SerializedName("profit")
    @Expose
    private String profit;

    @SerializedName("refuelQuantity")
    @Expose
    private String refuelQuantity;

    /**
     * tripDays and totalDays are separate strings, with no check that one stays within the other.
     */
    @SerializedName("tripDays")
    @Expose
    private String tripDays;

    @SerializedName("totalDays")
    @Expose
    private String totalDays;

    public String getTotalPaymentReceived() {
        return totalPaymentReceived;
    }

    public String getTotalTrips() {
        return totalTrips;
    }

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public String getTotalExpenses() {
        return totalExpenses;
    }

    public String getProfit() {
        return profit;
    }

    public String getRefuelQuantity() {
        return refuelQuantity;
    }

    public String getTripDays() {
        return tripDays;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public void setTotalPaymentReceived(String totalPaymentReceived) {
        this.totalPaymentReceived = totalPaymentReceived;
    }

    public void setTotalTrips(String totalTrips) {
        this.totalTrips = totalTrips;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public void setTotalExpenses(String totalExpenses) {
        this.totalExpenses = totalExpenses;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setRefuelQuantity(String refuelQuantity) {
        this.refuelQuantity = refuelQuantity;
    }

    public void setTripDays(String tripDays) {
        this.tripDays = tripDays;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }
}
