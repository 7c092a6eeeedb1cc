/*
 * Describes one billing type through three display strings (a name, its plural form and a unit
 * label) taken from the JSON keys display, plural_display and unit_display. BillingTypes holds a
 * list of these, and each accessor returns or stores its field unchanged.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingType {

    @Expose
    @SerializedName("display")
    private String display;

    @Expose
    @SerializedName("plural_display")
    private String plural_display;

    @Expose
    @SerializedName("unit_display")
    private String unit_display;

    public String getDisplay() {
        return display;
    }

    public String getPlural_display() {
        return plural_display;
    }

    public String getUnit_display() {
        return unit_display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setPlural_display(String plural_display) {
        this.plural_display = plural_display;
    }

    public void setUnit_display(String unit_display) {
        this.unit_display = unit_display;
    }
}
