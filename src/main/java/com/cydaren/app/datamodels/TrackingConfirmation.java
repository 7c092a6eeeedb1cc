/*
 * Pairs two NetWork objects that Gson reads from the keys jio and nonJio. Each is independent and
 * null when its key is absent, and the getters return the stored object itself.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingConfirmation {

    @Expose
    @SerializedName("jio")
    private NetWork jio;

    @Expose
    @SerializedName("nonJio")
    private NetWork nonJio;

    public NetWork getJio() {
        return jio;
    }

    public NetWork getNonJio() {
        return nonJio;
    }

    public void setJio(NetWork jio) {
        this.jio = jio;
    }

    public void setNonJio(NetWork nonJio) {
        this.nonJio = nonJio;
    }
}
