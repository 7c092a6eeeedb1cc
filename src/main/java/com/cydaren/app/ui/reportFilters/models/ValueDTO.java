/*
 * Gson model of one filter choice, filled from the JSON names value, displayText and
 * ownershipType, with plain getters and setters that do no checks.
 */
package com.cydaren.app.ui.reportFilters.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueDTO {
    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("displayText")
    @Expose
    private String displayText;

    /**
     * Null whenever the JSON leaves ownershipType out.
     */
    @SerializedName("ownershipType")
    @Expose
    private String ownershipType;

    public String getDisplayText() {
        return displayText;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public String getValue() {
        return value;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
