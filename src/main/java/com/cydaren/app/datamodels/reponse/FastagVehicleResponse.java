/*
 * Holds one page of vehicle records with a count, a consumed-amount total, paging numbers and a
 * start timestamp, all filled by Gson. For two fields the Java name matches the alternate JSON key
 * rather than the primary one. Reading accepts both keys, but writing uses the "vehicle..." key.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.ExpenseTrackerVehicle;

import java.util.ArrayList;

public class FastagVehicleResponse
{

    /**
     * Written as "vehicleCount". Read from either "vehicleCount" or "totalCount", so both server
     * spellings fill the same int, which stays 0 when neither key is present.
     */
    @SerializedName(alternate = {"totalCount"}, value = "vehicleCount")
    @Expose
    private int totalCount;
    /**
     * Written as "vehicleDetails" and read from that key or "fastagDetails". A missing key leaves
     * null, not an empty list.
     */
    @SerializedName(alternate = {"fastagDetails"}, value = "vehicleDetails")
    @Expose
    private ArrayList<ExpenseTrackerVehicle> fastagDetails;
    /**
     * Kept as the String sent in the JSON. Nothing here parses or formats it as a number.
     */
    @SerializedName("totalAmountConsumed")
    @Expose
    private String totalAmountConsumed;
    /**
     * This paging value, maxPage and currentPageSize are plain ints that default to 0. Nothing
     * here checks that currentPageNo stays within maxPage.
     */
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    @SerializedName("maxPage")
    @Expose
    private int maxPage;
    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;


    /**
     * Stored as a raw String, with no date parsing or time-zone handling in this class.
     */
    @SerializedName("expenseStartTimeStamp")
    @Expose
    private String expenseStartTimeStamp;


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<ExpenseTrackerVehicle> getFastagDetails() {
        return fastagDetails;
    }

    public void setFastagDetails(ArrayList<ExpenseTrackerVehicle> fastagDetails) {
        this.fastagDetails = fastagDetails;
    }

    public String getTotalAmountConsumed() {
        return totalAmountConsumed;
    }

    public void setTotalAmountConsumed(String totalAmountConsumed) {
        this.totalAmountConsumed = totalAmountConsumed;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }
    public String getExpenseStartTimeStamp() {
        return expenseStartTimeStamp;
    }

    public void setExpenseStartTimeStamp(String expenseStartTimeStamp) {
        this.expenseStartTimeStamp = expenseStartTimeStamp;
    }

}
