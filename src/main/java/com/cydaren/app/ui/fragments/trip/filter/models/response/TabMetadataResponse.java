/*
 * Extra settings nested inside a TabResponse, holding the placeholder text for the tab's search
 * box, read from the JSON field searchPlaceholder.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TabMetadataResponse {

    @Expose
    @SerializedName("searchPlaceholder")
    private String searchPlaceholder;

    public String getSearchPlaceholder() {
        return searchPlaceholder;
    }

    public void setSearchPlaceholder(String searchPlaceholder) {
        this.searchPlaceholder = searchPlaceholder;
    }
}
