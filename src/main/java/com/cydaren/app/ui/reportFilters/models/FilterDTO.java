/*
 * Gson model of one filter: its key, a display label and the list of ValueDTO choices, read from
 * the JSON names key, displayText and values.
 */
package com.cydaren.app.ui.reportFilters.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterDTO {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("displayText")
    @Expose
    private String displayText;

    @SerializedName("values")
    @Expose
    private List<ValueDTO> values = null;

    public String getDisplayText() {
        return displayText;
    }

    public String getKey() {
        return key;
    }

    public List<ValueDTO> getValues() {
        return values;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValues(List<ValueDTO> values) {
        this.values = values;
    }
}
