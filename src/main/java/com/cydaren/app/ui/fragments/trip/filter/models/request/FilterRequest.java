/*
 * One entry of a filter request body, pairing a filter key with a list of values, written by Gson
 * as filterKey and values.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterRequest {
    @Expose
    @SerializedName("filterKey")
    private String filterKey;

    @Expose
    @SerializedName("values")
    private ArrayList<String> values;

    public FilterRequest() {
    }

    /**
     * Uses the key that Utils.getFirstKey returns and wraps only that key's value in a one-element
     * list; other map entries are dropped. If getFirstKey returns "status" for a map holding
     * "status" to "DONE", the request is filterKey "status", values ["DONE"].
     */
    public static FilterRequest fromMap(HashMap<String, String> filter) {
        FilterRequest request = new FilterRequest();
        request.setFilterKey(Utils.getFirstKey(filter));
        ArrayList<String> values = new ArrayList<>();
        // A key absent from the map yields a list holding one null element.
        values.add(filter.get(request.getFilterKey()));

        request.setValues(values);
        return request;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    public FilterRequest(String filterKey, ArrayList<String> values) {
        this.filterKey = filterKey;
        this.values = values;
    }
}
