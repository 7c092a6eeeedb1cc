/*
 * Holds a count and a unit string read from JSON; count is a primitive int, so an absent count
 * reads as 0 rather than null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReminderValue {
    @Expose
    @SerializedName("count")
    int count;
    @Expose
    @SerializedName("unit")
    String unit;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
