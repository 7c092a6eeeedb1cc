/*
 * Groups PartyLog line items under a serial number and a month label, as one block of a party log
 * that Gson deserializes.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.PartyLog;

import java.util.ArrayList;

public class PartyLogResponse {
    /**
     * A primitive int, so it is 0 when the key is missing, while month stays null.
     */
    @SerializedName("srlno")
    @Expose
    private int srlno;

    @SerializedName("month")
    @Expose
    private String month;

    /**
     * Null, not empty, when "lineItems" is absent, so callers must check it before iterating.
     */
    @SerializedName("lineItems")
    @Expose
    private ArrayList<PartyLog> lineItems;

    public int getSrlno() {
        return srlno;
    }

    public void setSrlno(int srlno) {
        this.srlno = srlno;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<PartyLog> getLineItems() {
        return lineItems;
    }

    public void setLineItems(ArrayList<PartyLog> lineItems) {
        this.lineItems = lineItems;
    }
}
