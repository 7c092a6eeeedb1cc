/*
 * Holds one page of a paged truck listing as read by Gson: page number and size, page count, total
 * count, and the trucks on this page as TruckDTO items. The fields are int, but the getters widen
 * them to long, so callers read long values while the setters take int.
 */
package com.cydaren.app.ui.directory.truckAvailability.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TruckAvailabilityResponse {
    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;
    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;
    @SerializedName("maxPageCount")
    @Expose
    private int maxPageCount;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;
    @SerializedName("trucks")
    @Expose
    private List<TruckDTO> trucks = null;

    public long getCurrentPageNo() {
        return currentPageNo;
    }

    public long getCurrentPageSize() {
        return currentPageSize;
    }

    public long getMaxPageCount() {
        return maxPageCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public List<TruckDTO> getTrucks() {
        return trucks;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setMaxPageCount(int maxPageCount) {
        this.maxPageCount = maxPageCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTrucks(List<TruckDTO> trucks) {
        this.trucks = trucks;
    }
}
