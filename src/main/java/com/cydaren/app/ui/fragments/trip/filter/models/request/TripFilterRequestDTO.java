/*
 * Top-level trip filter request body: the name of the active filter plus a list of FilterRequest
 * key and values entries, mapped by Gson to activeFilter and filters.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripFilterRequestDTO {
    @Expose
    @SerializedName("activeFilter")
    private String activeFilter;

    @Expose
    @SerializedName("filters")
    private ArrayList<FilterRequest> filters;

    public String getActiveFilter() {
        return activeFilter;
    }

    public ArrayList<FilterRequest> getFilters() {
        return filters;
    }

    public void setActiveFilter(String activeFilter) {
        this.activeFilter = activeFilter;
    }

    public void setFilters(ArrayList<FilterRequest> filters) {
        this.filters = filters;
    }
}
