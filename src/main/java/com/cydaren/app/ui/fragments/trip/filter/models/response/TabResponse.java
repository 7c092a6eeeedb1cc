/*
 * Gson model of one filter tab: its display label, a filter type string, a key and nested metadata
 * such as the search placeholder. TabConfigResponse carries a list of these.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TabResponse {

    @Expose
    @SerializedName("displayName")
    private String displayName;

    @Expose
    @SerializedName("filterType")
    private String filterType;

    @Expose
    @SerializedName("key")
    private String key;

    /**
     * Null when the JSON has no metadata object, so getMetadata() must be checked before reading
     * the placeholder.
     */
    @Expose
    @SerializedName("metadata")
    private TabMetadataResponse metadata;

    public String getDisplayName() {
        return displayName;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getKey() {
        return key;
    }

    public TabMetadataResponse getMetadata() {
        return metadata;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMetadata(TabMetadataResponse metadata) {
        this.metadata = metadata;
    }
}
