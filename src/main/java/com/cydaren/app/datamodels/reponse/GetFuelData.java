/*
 * One page of expense items read by Gson, together with summary figures, the list of expense types
 * and paging counters. The summary figures arrive as Strings and are stored unparsed, and the
 * paging ints default to 0 when absent. A single item list takes whichever of three item keys the
 * payload uses, so one class reads several kinds of expense page.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetFuelData {

    /**
     * Kept as text like mileage, refuelQuantity and totalCost, so callers parse it and handle null
     * or non-numeric values.
     */
    @SerializedName("averageFuelRate")
    @Expose
    private String averageFuelRate;
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;
    /**
     * Stays null when the key is absent, and the getter returns this list without copying.
     */
    @SerializedName("expenseTypes")
    @Expose
    private ArrayList<ExpensesType> expenseTypes;

    /**
     * The keys "fuelItems", "maintenanceItems" and "otherExpenseItems" all land in this field. If
     * a payload carries more than one of them, only the last one read survives. Serialization
     * always writes "fuelItems", whatever the source key was.
     */
    @SerializedName(value = "fuelItems", alternate = {"maintenanceItems", "otherExpenseItems"})
    @Expose
    private ArrayList<GetFuelExpenses> fuelItems;

    @SerializedName("maxPage")
    @Expose
    private int maxPage;
    @SerializedName("mileage")
    @Expose
    private String mileage;
    @SerializedName("refuelQuantity")
    @Expose
    private String refuelQuantity;
    @SerializedName("totalCost")
    @Expose
    private String totalCost;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public String getAverageFuelRate() {
        return averageFuelRate;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public ArrayList<ExpensesType> getExpenseTypes() {
        return expenseTypes;
    }

    /**
     * Returns the list filled by whichever of the three keys was read, and nothing records which
     * one it was.
     */
    public ArrayList<GetFuelExpenses> getFuelItems() {
        return fuelItems;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public String getMileage() {
        return mileage;
    }

    public String getRefuelQuantity() {
        return refuelQuantity;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAverageFuelRate(String averageFuelRate) {
        this.averageFuelRate = averageFuelRate;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setExpenseTypes(ArrayList<ExpensesType> expenseTypes) {
        this.expenseTypes = expenseTypes;
    }

    public void setFuelItems(ArrayList<GetFuelExpenses> fuelItems) {
        this.fuelItems = fuelItems;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setRefuelQuantity(String refuelQuantity) {
        this.refuelQuantity = refuelQuantity;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
