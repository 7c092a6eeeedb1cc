/*
 * Carries a pending trip count and an unlock flag from JSON, with plain accessors.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripShareIcon implements Serializable {

    /**
     * Both fields are primitives, so missing keys leave 0 and false instead of null.
     */
    @Expose
    @SerializedName("pendingTripCount")
    private int pendingTripCount;
    @Expose
    @SerializedName("unlock")
    private boolean unlock;

    public int getPendingTripCount() {
        return pendingTripCount;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setPendingTripCount(int pendingTripCount) {
        this.pendingTripCount = pendingTripCount;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
