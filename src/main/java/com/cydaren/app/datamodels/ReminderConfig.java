/*
 * Pairs a display string with a nested ReminderValue object, both read by Gson from the keys
 * display and value; a missing value key leaves getValue returning null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReminderConfig {
    @Expose
    @SerializedName("display")
    String display;
    @Expose
    @SerializedName("value")
    ReminderValue value;

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public ReminderValue getValue() {
        return value;
    }

    public void setValue(ReminderValue value) {
        this.value = value;
    }
}
