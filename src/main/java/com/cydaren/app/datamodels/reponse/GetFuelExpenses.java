/*
 * Holds one group of Expenses line items together with a serial number and a month string, each
 * read by Gson from the JSON key of the same name.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Expenses;

import java.util.ArrayList;

public class GetFuelExpenses {
    @Expose
    @SerializedName("lineItems")
    private ArrayList<Expenses> lineItems;

    /**
     * A primitive int, so a reply without "srlno" leaves it at 0 rather than null, and 0 cannot be
     * told apart from a real zero.
     */
    @Expose
    @SerializedName("srlno")
    private int srlno;

    @Expose
    @SerializedName("month")
    private String month;

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public ArrayList<Expenses> getLineItems() {
        return lineItems;
    }

    public String getMonth() {
        return month;
    }

    public int getSrlno() {
        return srlno;
    }

    public void setLineItems(ArrayList<Expenses> lineItems) {
        this.lineItems = lineItems;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSrlno(int srlno) {
        this.srlno = srlno;
    }
}
