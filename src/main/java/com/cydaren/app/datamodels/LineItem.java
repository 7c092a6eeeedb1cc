/*
 * A named amount, with both the name and the amount held as strings read by Gson from JSON.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineItem {

    /**
     * Read from "displayName", "name" or "display", keeping the last one found if several appear;
     * always written back as "displayName".
     */
    @SerializedName(value = "displayName", alternate = {"name","display"})
    @Expose
    private String displayName;

    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
