/*
 * Carries a summary balance and an entity count parsed by Gson, where the count is read from
 * numParties, numDrivers or numSuppliers, whichever key the JSON uses.
 */
package com.cydaren.app.ui.simpleKhata.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SparklineDTO {

    @SerializedName("balance")
    @Expose
    private long balance;

    /**
     * Stored as an int, unlike the long counts in the other response classes.
     */
    @SerializedName(value = "numParties", alternate = {"numDrivers", "numSuppliers"})
    @Expose
    private int totalCount;

    public long getBalance() {
        return balance;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
