/*
 * Gson model read from the "filters" key; getFilters returns null when the response leaves that
 * key out.
 */
package com.cydaren.app.ui.reportFilters.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The filters a report offers.
 */
public class ReportFilterDTO {

    @SerializedName("filters")
    @Expose
    private List<FilterDTO> filters;

    public List<FilterDTO> getFilters() {
        return filters;
    }
}
