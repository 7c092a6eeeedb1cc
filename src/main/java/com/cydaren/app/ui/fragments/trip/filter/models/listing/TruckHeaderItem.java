/*
 * Builds group header rows that split trucks into hired and non-hired groups, from either a
 * report-filter ValueDTO or a SelectorResponse. Both factories set a string resource id and a
 * fixed English display label, leaving value null and tripCount 0.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.listing;

import androidx.annotation.StringRes;

import com.cydaren.app.ui.fragments.trip.filter.models.response.SelectorResponse;
import com.cydaren.app.ui.reportFilters.models.ValueDTO;

import in.cydaren.app.R;

public class TruckHeaderItem extends ListItem{

    public static TruckHeaderItem fromReportFilterResponse(ValueDTO value) {
        TruckHeaderItem truckHeaderItem = new TruckHeaderItem();
        // Exact, case-sensitive match on "HIRED"; every other non-null value lands in the My
        // Trucks branch, and a null ownership type throws NullPointerException.
        if (value.getOwnershipType().equals("HIRED")) {
            truckHeaderItem.headerString = R.string.hired_trucks;
            truckHeaderItem.setDisplay("Market Trucks");
        } else {
            truckHeaderItem.headerString = R.string.my_trucks;
            truckHeaderItem.setDisplay("My Trucks");
        }
        return truckHeaderItem;
    }

    /**
     * Same mapping as fromReportFilterResponse, reading the ownership type from a SelectorResponse
     * instead.
     */
    public static TruckHeaderItem fromSelectorResponse(SelectorResponse para) {
        TruckHeaderItem truckHeaderItem = new TruckHeaderItem();
        if (para.getOwnershipType().equals("HIRED")) {
            truckHeaderItem.headerString = R.string.hired_trucks;
            truckHeaderItem.setDisplay("Market Trucks");
        } else {
            truckHeaderItem.headerString = R.string.my_trucks;
            truckHeaderItem.setDisplay("My Trucks");
        }
        return truckHeaderItem;
    }

    /**
     * Android string resource id for the header text, set apart from the display label.
     */
    @StringRes
    private int headerString;

    public int getHeaderString() {
        return headerString;
    }

    public void setHeaderString(int headerString) {
        this.headerString = headerString;
    }
}
