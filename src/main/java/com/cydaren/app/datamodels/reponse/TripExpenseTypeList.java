/*
 * Holds two lists of ExpensesType objects that Gson fills from the "recentlyUsed" and
 * "recommended" keys. The keys match the string lists in SelectResonsList.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripExpenseTypeList {

    /**
     * An absent key leaves the list null, and an explicit JSON null does the same.
     */
    @SerializedName("recentlyUsed")
    @Expose
    private ArrayList<ExpensesType> recentlyUsed;
    @SerializedName("recommended")
    @Expose
    private ArrayList<ExpensesType> recommended;

    public ArrayList<ExpensesType> getRecentlyUsed() {
        return recentlyUsed;
    }

    public ArrayList<ExpensesType> getRecommended() {
        return recommended;
    }

    public void setRecentlyUsed(ArrayList<ExpensesType> recentlyUsed) {
        this.recentlyUsed = recentlyUsed;
    }

    public void setRecommended(ArrayList<ExpensesType> recommended) {
        this.recommended = recommended;
    }
}
