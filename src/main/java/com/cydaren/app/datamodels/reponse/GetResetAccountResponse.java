/*
 * Gson decodes a reply's "response" key into a loose string-keyed map and its "status" key into a
 * Status.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

import java.util.HashMap;

public class GetResetAccountResponse {

    /**
     * Any JSON object fits this untyped map; with Gson's defaults its number values come back as
     * Double, so callers cast accordingly.
     */
    @SerializedName("response")
    @Expose
    private HashMap<String, Object> response;
    @SerializedName("status")
    @Expose
    private Status status;

    public HashMap<String, Object> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(HashMap<String, Object> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
