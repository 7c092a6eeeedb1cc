/*
 * Gson model for one piece of a line item's subtitle: literal text, or with isDate a numeric
 * epoch-seconds string shown as a day and month, and with isEntity a piece styled while the item
 * is not done.
 */
package com.cydaren.app.ui.reminders.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionParam {

    @SerializedName("isEntity")
    @Expose
    private boolean isEntity;
    @SerializedName("isDate")
    @Expose
    private boolean isDate;
    @SerializedName("text")
    @Expose
    private String text;

    public boolean isDate() {
        return isDate;
    }

    public boolean isIsEntity() {
        return isEntity;
    }

    public String getText() {
        return text;
    }

    /**
     * Sets the isDate flag, not a date value.
     */
    public void setDate(boolean date) {
        isDate = date;
    }

    public void setIsEntity(boolean isEntity) {
        this.isEntity = isEntity;
    }

    public void setText(String text) {
        this.text = text;
    }

}
