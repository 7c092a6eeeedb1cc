/*
 * Holds a total amount and a list of Summery line items, as in the sample where 500, 1000 and 3000
 * make 4500. Nothing here sums the items or checks the total against them, so the two can
 * disagree.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Revenue implements Serializable {

    /**
     * amount : 4500
     * lineItems : [{"amount":500,"date":1523963427,"id":"347","name":"Transfer Payment"},{"amount":1000,"date":1523963453,"id":"435","name":"Transfer Payment"},{"amount":3000,"date":2112456513,"id":"642","name":"Subscription Upgrade Request Closing Balance"}]
     */

    @Expose
    @SerializedName("amount")
    private double amount;
    /**
     * Gson fills this with an ArrayList; a missing key leaves it null, not empty.
     */
    @Expose
    @SerializedName("lineItems")
    private ArrayList<Summery> lineItems;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public ArrayList<Summery> getLineItems() {
        return lineItems;
    }

    public void setLineItems(ArrayList<Summery> lineItems) {
        this.lineItems = lineItems;
    }

}
