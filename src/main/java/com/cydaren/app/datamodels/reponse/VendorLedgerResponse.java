/*
 * Holds one page of vendors with paging figures, an active trip count and a vendor balance, all
 * read by Gson from the named JSON keys. The getters hand back the stored objects directly.
 * Changing the list returned by getVendors therefore changes this response's list too.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Vendor;

import java.util.ArrayList;

public class VendorLedgerResponse {
    @Expose
    @SerializedName("vendors")
    private ArrayList<Vendor> vendors;

    @Expose
    @SerializedName("activeTripCount")
    private int activeTripCount;

    /**
     * maxPage, currentPageNo and currentPageSize are stored as sent. None is checked against the
     * others or against vendors.size(), and any absent one reads as 0.
     */
    @Expose
    @SerializedName("maxPage")
    private int maxPage;

    @Expose
    @SerializedName("currentPageNo")
    private int currentPageNo;

    @Expose
    @SerializedName("currentPageSize")
    private int currentPageSize;

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    /**
     * The balance stays a String exactly as sent, so it must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("vendorBalance")
    private String vendorBalance;

    public ArrayList<Vendor> getVendors() {
        return vendors;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getActiveTripCount()
    {
        return activeTripCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public String getVendorBalance() {
        return vendorBalance;
    }

    public void setVendors(ArrayList<Vendor> vendors) {
        this.vendors = vendors;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setActiveTripCount(int activeTripCount)
    {
        this.activeTripCount = activeTripCount;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVendorBalance(String vendorBalance) {
        this.vendorBalance = vendorBalance;
    }
}
