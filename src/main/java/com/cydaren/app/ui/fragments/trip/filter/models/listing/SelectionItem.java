/*
 * A list item that also carries an ownership type, annotated for Gson under the JSON name
 * ownershipType; the other fields come from ListItem.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.listing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectionItem extends ListItem{
    @Expose
    @SerializedName("ownershipType")
    private String ownershipType;

    public SelectionItem(String display, String value, int tripCount){
        super(display, value, tripCount);
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }
}
