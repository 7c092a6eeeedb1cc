/*
 * One page of a list result read by Gson, which fills each field from the JSON key named in its
 * @SerializedName; GetCustomersResponse carries it under "response". It holds paging counters and
 * three separate lists of Driver, Customer and Vendor items, and no method here links or checks
 * them against each other.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Vendor;

import java.util.ArrayList;

public class GetCusomers {

    /**
     * Like each int counter here, this stays 0 when its key is missing, so a real 0 looks the same
     * as an absent value.
     */
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;
    @SerializedName("drivers")
    @Expose
    private ArrayList<Driver> drivers;
    @SerializedName("maxPage")
    @Expose
    private int maxPage;
    /**
     * The JSON key "parties" fills a list of Customer. Any of the three lists stays null when its
     * key is absent and is empty for "[]".
     */
    @SerializedName("parties")
    @Expose
    private ArrayList<Customer> parties;
    @SerializedName("suppliers")
    @Expose
    private ArrayList<Vendor> suppliers;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object.
     */
    public ArrayList<Driver> getDrivers() {
        return drivers;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public ArrayList<Customer> getParties() {
        return parties;
    }

    public ArrayList<Vendor> getSuppliers() {
        return suppliers;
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

    public void setDrivers(ArrayList<Driver> drivers) {
        this.drivers = drivers;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setParties(ArrayList<Customer> parties) {
        this.parties = parties;
    }

    public void setSuppliers(ArrayList<Vendor> suppliers) {
        this.suppliers = suppliers;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
