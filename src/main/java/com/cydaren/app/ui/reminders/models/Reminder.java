/*
 * Gson model grouping line items under a single date; fromLineItem multiplies that date by 1000
 * before DateUtils.isToday, so it is read as epoch seconds.
 */
package com.cydaren.app.ui.reminders.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reminder {

    @SerializedName("date")
    @Expose
    private long date;
    /**
     * Null when the key is missing from the JSON.
     */
    @SerializedName("lineItems")
    @Expose
    private List<LineItem> lineItems = null;

    public long getDate() {
        return date;
    }

    public List<LineItem> getLineItems() {
        return lineItems;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

}
