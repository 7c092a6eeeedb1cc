/*
 * Groups a list of Trip line items under a month string and a serial number, as read by Gson.
 * TripBookLogResponse carries a list of these groups.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Trip;

import java.util.ArrayList;

public class TripLog {

    @SerializedName("lineItems")
    @Expose
    private ArrayList<Trip> lineItems;
    @SerializedName("month")
    @Expose
    private String month;
    /**
     * srlno defaults to 0 when absent. Nothing here checks that the numbers are unique or in order
     * across groups.
     */
    @SerializedName("srlno")
    @Expose
    private int srlno;

    public ArrayList<Trip> getLineItems() {
        return lineItems;
    }

    public String getMonth() {
        return month;
    }

    public int getSrlno() {
        return srlno;
    }

    public void setLineItems(ArrayList<Trip> lineItems) {
        this.lineItems = lineItems;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSrlno(int srlno) {
        this.srlno = srlno;
    }
}
