/*
 * Holds the filter tabs with their selector lists and the filter requests chosen so far. Only the
 * selected filters have accessors; the tab list has none.
 */
package com.cydaren.app.ui.fragments.trip.filter.models;

import com.cydaren.app.ui.fragments.trip.filter.models.request.FilterRequest;

import java.util.ArrayList;

public class FilterModel {
    private ArrayList<TabWithFilters> response;
    private ArrayList<FilterRequest> selectedFilters;

    public ArrayList<FilterRequest> getSelectedFilters() {
        return selectedFilters;
    }

    public boolean isTabCompleted(String key) {
        return false;
    }

    public void toggleSelection(String type, String value) {

    }

    public void setSelectedFilters(ArrayList<FilterRequest> selectedFilters) {
        this.selectedFilters = selectedFilters;
    }
}
