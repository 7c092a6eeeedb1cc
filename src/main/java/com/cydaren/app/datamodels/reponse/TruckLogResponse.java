/*
 * Groups TruckLog line items under a month string and a serial number. It uses the same lineItems,
 * month and srlno keys as TripLog and TripLogResponse, but with TruckLog as the element type.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.TruckLog;

import java.util.ArrayList;

public class TruckLogResponse {

    /**
     * The list is null when the key is missing and empty when the JSON sends [].
     */
    @SerializedName("lineItems")
    @Expose
    private ArrayList<TruckLog> lineItems;
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("srlno")
    @Expose
    private int srlno;

    public ArrayList<TruckLog> getLineItems() {
        return lineItems;
    }

    public String getMonth() {
        return month;
    }

    public int getSrlno() {
        return srlno;
    }

    public void setLineItems(ArrayList<TruckLog> lineItems) {
        this.lineItems = lineItems;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSrlno(int srlno) {
        this.srlno = srlno;
    }
}
