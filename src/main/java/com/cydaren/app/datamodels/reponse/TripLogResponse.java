/*
 * Uses the same lineItems, month and srlno keys as TripLog, but each line item is deserialized as
 * a TripLineItem instead of a Trip. The class chosen therefore decides which model Gson builds
 * from the same JSON.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.TripLineItem;

import java.util.ArrayList;

public class TripLogResponse {

    @SerializedName("lineItems")
    @Expose
    private ArrayList<TripLineItem> lineItems;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("srlno")
    @Expose
    private int srlno;

    /**
     * Returns the stored list itself, so a caller's edits change this object.
     */
    public ArrayList<TripLineItem> getLineItems() {
        return lineItems;
    }

    public String getMonth() {
        return month;
    }

    public int getSrlno() {
        return srlno;
    }

    public void setLineItems(ArrayList<TripLineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSrlno(int srlno) {
        this.srlno = srlno;
    }
}
