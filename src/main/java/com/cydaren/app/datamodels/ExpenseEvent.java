/*
 * Pairs a display name with a list of string values, both bound to JSON keys by Gson.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseEvent {



    @Expose
    @SerializedName("displayName")
    private String displayName;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Null, not an empty list, when the value key is missing.
     */
    @Expose
    @SerializedName("value")
    private ArrayList<String> value;


    public void setValue(ArrayList<String> value) {
        this.value = value;
    }
    public ArrayList<String> getValue() {
        return value;
    }
}
