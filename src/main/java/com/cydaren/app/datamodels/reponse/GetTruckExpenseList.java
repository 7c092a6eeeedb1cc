/*
 * One entry of the list inside GetTruckExpenseListResponse: Gson maps "displayName", "expenses"
 * and "key" onto these fields, with no status of its own.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetTruckExpenseList {

    @SerializedName("displayName")
    @Expose
    private String displayName;
    /**
     * Each element is an ExpensesType from this package; null if the key is absent, empty for an
     * empty JSON array.
     */
    @SerializedName("expenses")
    @Expose
    private ArrayList<ExpensesType> expenses;
    @SerializedName("key")
    @Expose
    private String key;

    /**
     * @return The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return The expenses
     */
    public ArrayList<ExpensesType> getExpenses() {
        return expenses;
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param displayName The displayName
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param expenses The expenses
     */
    public void setExpenses(ArrayList<ExpensesType> expenses) {
        this.expenses = expenses;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        // Stored as given; no check or trimming of the string.
        this.key = key;
    }


}
