/*
 * Holds one page of Driver records with paging counters and a balance string, all set by Gson; the
 * accessors only read or replace fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Driver;

import java.util.ArrayList;

public class DriverResponse {

    /**
     * Counters default to 0 when their keys are missing.
     */
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;
    /**
     * Read from either "driverItems" or "drivers", so both reply shapes land in the same list;
     * Gson writes it back as "driverItems".
     */
    @SerializedName(value = "driverItems", alternate = {"drivers"})
    @Expose
    private ArrayList<Driver> driverItems;
    /**
     * maxPage and totalCount are stored as given, with no check against the length of driverItems.
     */
    @SerializedName("maxPage")
    @Expose
    private int maxPage;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    /**
     * The balance stays text as sent; it is neither parsed nor summed over driverItems.
     */
    @SerializedName("driverBalance")
    @Expose
    private String driverBalance;

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public String getDriverBalance() {
        return driverBalance;
    }

    public ArrayList<Driver> getDriverItems() {
        return driverItems;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setDriverBalance(String driverBalance) {
        this.driverBalance = driverBalance;
    }

    public void setDriverItems(ArrayList<Driver> driverItems) {
        this.driverItems = driverItems;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
