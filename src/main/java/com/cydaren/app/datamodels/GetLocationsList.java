/*
 * Holds one page of a paged location listing: the page number and size, the highest page, the
 * total count, a flat list of Location entries and a Locations value grouped by role. Gson fills
 * it through the no-argument constructor, and the int fields default to 0 when their keys are
 * missing.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetLocationsList {

    public GetLocationsList() {

    }

    @SerializedName("currentPageNo")
    @Expose
    private int currentPageNo;

    @SerializedName("currentPageSize")
    @Expose
    private int currentPageSize;


    /**
     * Gson reads this list from either "locations" or "viewResponse", whichever the reply carries,
     * but always writes it back under "locations".
     */
    @SerializedName(value = "locations", alternate = "viewResponse")
    @Expose
    private ArrayList<Location> locations;


    @SerializedName("locationsGroupedByRole")
    @Expose
    private Locations locationsGroupedByRole;

    /**
     * Stored as sent; nothing here checks that currentPageNo stays within maxPage.
     */
    @SerializedName("maxPage")
    @Expose
    private int maxPage;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;


    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }


    public ArrayList<Location> getLocations() {
        return locations;
    }

    public Locations getLocationsGroupedByRole() {
        return locationsGroupedByRole;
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


    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public void setLocationsGroupedByRole(Locations locationsGroupedByRole) {
        this.locationsGroupedByRole = locationsGroupedByRole;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
