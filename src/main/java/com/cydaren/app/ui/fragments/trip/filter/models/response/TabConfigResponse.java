/*
 * Wraps the list of TabResponse tab definitions held in tripFiltersConfig.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.response;

import java.util.ArrayList;

public class TabConfigResponse {

    private ArrayList<TabResponse> tripFiltersConfig;

    public ArrayList<TabResponse> getTripFiltersConfig() {
        return tripFiltersConfig;
    }

    public void setTripFiltersConfig(ArrayList<TabResponse> tripFiltersConfig) {
        this.tripFiltersConfig = tripFiltersConfig;
    }
}
