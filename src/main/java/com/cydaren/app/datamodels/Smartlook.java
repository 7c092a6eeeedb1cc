/*
 * Holds an on/off status and a key string read from JSON; a missing status reads as false, and a
 * missing key leaves getKey returning null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Smartlook {

    /**
     * status : true
     * key : <SMARTLOOK_KEY>
     */

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("key")
    private String key;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
