/*
 * Holds one party's figures for a single month as read from JSON by Gson, each field bound to the
 * key named in its SerializedName. Money totals and the balance stay as Strings exactly as sent,
 * while trip counts, the collection percentage and the month's start and end epochs are numeric.
 * Revenue and payment lines share the RevenueItem element type, and an instance can be used
 * wherever a MonthlyBalanceItem is expected.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.activities.party.MonthlyBalanceItem;

import java.util.ArrayList;

public class PartyPnl implements MonthlyBalanceItem{

    @Expose
    @SerializedName("name")
    private String name ;

    @Expose
    @SerializedName("totalRevenue")
    private String totalRevenue ;

    @Expose
    @SerializedName("totalPayment")
    private String totalPayment ;

    @Expose
    @SerializedName("balance")
    private String balance ;

    /**
     * A primitive, so when the key is absent Gson leaves the default 0.0 instead of null, unlike
     * the String totals above.
     */
    @Expose
    @SerializedName("collectionPercentage")
    private float collectionPercentage ;

    /**
     * The three trip counts are separate ints read as sent, and nothing in this class ties settled
     * or started to totalTripsCount.
     */
    @Expose
    @SerializedName("totalTripsCount")
    private int totalTripsCount ;

    @Expose
    @SerializedName("numberOfTripsSettled")
    private int numberOfTripsSettled ;

    @Expose
    @SerializedName("numberOfTripsStarted")
    private int numberOfTripsStarted ;

    /**
     * Null when the key is absent, and the getter hands back this same list, so a change made
     * through it is seen by every holder of this object.
     */
    @Expose
    @SerializedName("revenueItems")
    private ArrayList<RevenueItem> revenueItems ;

    @Expose
    @SerializedName("paymentItems")
    private ArrayList<RevenueItem> paymentItems ;

    /**
     * The JSON key keeps the is prefix, and Gson binds it through the field name, not through
     * isCurrentMonth() or setCurrentMonth().
     */
    @Expose
    @SerializedName("isCurrentMonth")
    private boolean isCurrentMonth ;


    /**
     * The month's bounds as epoch numbers, stored without conversion, so both ends must be read in
     * whatever unit the sender used.
     */
    @Expose
    @SerializedName("monthStartEpoch")
    private long monthStartEpoch ;

    @Expose
    @SerializedName("monthEndEpoch")
    private long monthEndEpoch ;

    public String getBalance() {
        return balance;
    }

    public float getCollectionPercentage() {
        return collectionPercentage;
    }

    public long getMonthEndEpoch() {
        return monthEndEpoch;
    }

    public long getMonthStartEpoch() {
        return monthStartEpoch;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfTripsSettled() {
        return numberOfTripsSettled;
    }

    public int getNumberOfTripsStarted() {
        return numberOfTripsStarted;
    }

    public ArrayList<RevenueItem> getPaymentItems() {
        return paymentItems;
    }

    public ArrayList<RevenueItem> getRevenueItems() {
        return revenueItems;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public int getTotalTripsCount() {
        return totalTripsCount;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCollectionPercentage(float collectionPercentage) {
        this.collectionPercentage = collectionPercentage;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public void setMonthEndEpoch(long monthEndEpoch) {
        this.monthEndEpoch = monthEndEpoch;
    }

    public void setMonthStartEpoch(long monthStartEpoch) {
        this.monthStartEpoch = monthStartEpoch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfTripsSettled(int numberOfTripsSettled) {
        this.numberOfTripsSettled = numberOfTripsSettled;
    }

    public void setNumberOfTripsStarted(int numberOfTripsStarted) {
        this.numberOfTripsStarted = numberOfTripsStarted;
    }

    public void setPaymentItems(ArrayList<RevenueItem> paymentItems) {
        this.paymentItems = paymentItems;
    }

    public void setRevenueItems(ArrayList<RevenueItem> revenueItems) {
        this.revenueItems = revenueItems;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public void setTotalTripsCount(int totalTripsCount) {
        this.totalTripsCount = totalTripsCount;
    }
}
