/*
 * Holds one month's profit and loss summary parsed by Gson: revenue, expense and profit totals,
 * the month label in two forms, trip count, km reading and refuel quantity, all as Strings, plus a
 * serial number and three lists of line items. Revenue and hired expense lines both use
 * RevenueItem, while the other expense lines use Expenses.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Pnl {

    @Expose
    @SerializedName("totalRevenue")
    private String totalRevenue ;

    @Expose
    @SerializedName("totalExpenses")
    private String totalExpenses ;

    /**
     * Profit is sent as its own value and is not computed here from totalRevenue and
     * totalExpenses.
     */
    @Expose
    @SerializedName("profit")
    private String profit ;

    /**
     * month and pdfMonth come from separate keys, so the class keeps both texts unchanged and does
     * not derive one from the other.
     */
    @Expose
    @SerializedName("month")
    private String month ;

    @Expose
    @SerializedName("pdfMonth")
    private String pdfMonth ;

    @Expose
    @SerializedName("noOfTrips")
    private String noOfTrips ;

    @Expose
    @SerializedName("kmReading")
    private String kmReading ;

    @Expose
    @SerializedName("refuelQuantity")
    private String refuelQuantity ;

    /**
     * The only numeric scalar here; a missing key leaves 0, while the String fields stay null.
     */
    @Expose
    @SerializedName("srlno")
    private int srlno ;

    @Expose
    @SerializedName("revenueItems")
    private ArrayList<RevenueItem> revenueItems ;

    /**
     * Same element type as revenueItems, so hired expense lines reuse the revenue line shape
     * rather than Expenses.
     */
    @Expose
    @SerializedName("hiredExpenseItems")
    private ArrayList<RevenueItem> hiredExpenseItems ;

    public ArrayList<Expenses> getExpenseItems() {
        return expenseItems;
    }

    public ArrayList<RevenueItem> getHiredExpenseItems() {
        return hiredExpenseItems;
    }

    public String getKmReading() {
        return kmReading;
    }

    public String getMonth() {
        return month;
    }

    public String getNoOfTrips() {
        return noOfTrips;
    }

    public String getPdfMonth() {
        return pdfMonth;
    }

    public String getProfit() {
        return profit;
    }

    public String getRefuelQuantity() {
        return refuelQuantity;
    }

    public ArrayList<RevenueItem> getRevenueItems() {
        return revenueItems;
    }

    public int getSrlno() {
        return srlno;
    }

    public String getTotalExpenses() {
        return totalExpenses;
    }

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public void setExpenseItems(ArrayList<Expenses> expenseItems) {
        this.expenseItems = expenseItems;
    }

    public void setHiredExpenseItems(ArrayList<RevenueItem> hiredExpenseItems) {
        this.hiredExpenseItems = hiredExpenseItems;
    }

    public void setKmReading(String kmReading) {
        this.kmReading = kmReading;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNoOfTrips(String noOfTrips) {
        this.noOfTrips = noOfTrips;
    }

    public void setPdfMonth(String pdfMonth) {
        this.pdfMonth = pdfMonth;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setRefuelQuantity(String refuelQuantity) {
        this.refuelQuantity = refuelQuantity;
    }

    public void setRevenueItems(ArrayList<RevenueItem> revenueItems) {
        this.revenueItems = revenueItems;
    }

    public void setSrlno(int srlno) {
        this.srlno = srlno;
    }

    public void setTotalExpenses(String totalExpenses) {
        this.totalExpenses = totalExpenses;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    /**
     * Declared after the accessors; Gson maps fields by annotation and name, not by position, so
     * its place in the class changes nothing.
     */
    @Expose
    @SerializedName("expenseItems")
    private ArrayList<Expenses> expenseItems ;
}
