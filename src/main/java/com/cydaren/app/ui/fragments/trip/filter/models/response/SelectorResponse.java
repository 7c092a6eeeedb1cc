/*
 * Gson model of one selectable filter option from the server: display name, ownership type, trip
 * count and value. TruckHeaderItem.fromSelectorResponse reads its ownership type to choose a
 * header.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectorResponse {

    @Expose
    @SerializedName("displayName")
    private String displayName;

    @Expose
    @SerializedName("ownershipType")
    private String ownershipType;

    /**
     * A primitive int, so it reads 0 when the JSON omits tripCount.
     */
    @Expose
    @SerializedName("tripCount")
    private int tripCount;

    @Expose
    @SerializedName("value")
    private String value;

    public String getDisplayName() {
        return displayName;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public int getTripCount() {
        return tripCount;
    }

    public String getValue() {
        return value;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
