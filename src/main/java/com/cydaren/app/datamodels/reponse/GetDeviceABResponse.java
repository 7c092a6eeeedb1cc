/*
 * Carries a Status and, under JSON key "response", a two-level map in which each outer string key
 * maps to an inner string-to-string map.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

import java.util.HashMap;

public class GetDeviceABResponse {

    /**
     * Unlike status, this field is package-private and is not named like its accessors. Gson still
     * binds it through "response", and getResponse() returns null when that key is absent.
     */
    @SerializedName("response")
    @Expose
    HashMap<String, HashMap<String, String>> deviceAbMap;

    @SerializedName("status")
    @Expose
    private Status status;

    public HashMap<String, HashMap<String, String>> getResponse() {
        return deviceAbMap;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(HashMap<String, HashMap<String, String>> deviceAbMap) {
        this.deviceAbMap = deviceAbMap;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
