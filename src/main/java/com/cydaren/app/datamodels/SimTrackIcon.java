/*
 * Holds an unlock flag and a pending trip count read from JSON; both are primitives, so missing
 * keys read as false and 0. It implements Serializable and has no reference fields.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimTrackIcon implements Serializable {
    @Expose
    @SerializedName("unlock")
    private boolean unlock;

    @Expose
    @SerializedName("pendingTripCount")
    private int pendingTripCount;

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public int getPendingTripCount() {
        return pendingTripCount;
    }

    public void setPendingTripCount(int pendingTripCount) {
        this.pendingTripCount = pendingTripCount;
    }
}
