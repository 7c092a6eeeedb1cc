/*
 * Bundles profit, expenses and revenue sections read from capitalised JSON keys, and can go
 * through Java serialization when its nested types allow it.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfitSummary implements Serializable {

    @Expose
    @SerializedName("Profit")
    private Summery Profit ;


    @Expose
    @SerializedName("Expenses")
    private ProfitExpenses Expenses ;


    /**
     * The field shares its type's name, so inside this class a bare Revenue in an expression means
     * the field, not the type.
     */
    @Expose
    @SerializedName("Revenue")
    private Revenue Revenue ;

    public ProfitExpenses getExpenses() {
        return Expenses;
    }

    public Summery getProfit() {
        return Profit;
    }

    public Revenue getRevenue() {
        return Revenue;
    }

    public void setExpenses(ProfitExpenses expenses) {
        Expenses = expenses;
    }

    public void setProfit(Summery profit) {
        Profit = profit;
    }

    public void setRevenue(Revenue revenue) {
        Revenue = revenue;
    }
}
