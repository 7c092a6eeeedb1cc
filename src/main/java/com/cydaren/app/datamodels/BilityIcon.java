/*
 * Carries a pending trip count and an unlock flag read by Gson, and is Serializable so it can be
 * passed as a Java-serialized object. Both fields are primitives, so a missing JSON key leaves 0
 * and false.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BilityIcon implements Serializable {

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
