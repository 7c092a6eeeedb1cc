/*
 * Holds an expense total as a double with its Summery line items; being Serializable, writing it
 * through Java serialization also needs each Summery in lineItems to be Serializable, or the write
 * fails.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfitExpenses implements Serializable {
    @Expose
    @SerializedName("amount")
    private double amount ;

    @Expose
    @SerializedName("lineItems")
    private ArrayList<Summery> lineItems ;

    public double getAmount() {
        return amount;
    }

    public ArrayList<Summery> getLineItems() {
        return lineItems;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setLineItems(ArrayList<Summery> lineItems) {
        this.lineItems = lineItems;
    }
}
