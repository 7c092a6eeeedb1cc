/*
 * Pairs one tab description with the selector responses listed under it; FilterModel keeps a list
 * of these plain holders.
 */
package com.cydaren.app.ui.fragments.trip.filter.models;

import com.cydaren.app.ui.fragments.trip.filter.models.response.SelectorResponse;
import com.cydaren.app.ui.fragments.trip.filter.models.response.TabResponse;

import java.util.ArrayList;

public class TabWithFilters {
    private TabResponse tab;
    private ArrayList<SelectorResponse> filterResponse;

    public ArrayList<SelectorResponse> getFilterResponse() {
        return filterResponse;
    }

    public TabResponse getTab() {
        return tab;
    }

    public void setFilterResponse(ArrayList<SelectorResponse> filterResponse) {
        this.filterResponse = filterResponse;
    }

    public void setTab(TabResponse tab) {
        this.tab = tab;
    }
}
