/*
 * Gson maps a reply's "response" key to a TrucksResponse and its "status" key to a Status, and the
 * class only stores and returns them.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetTrucksResponse {

    @SerializedName("response")
    @Expose
    private TrucksResponse response;
    /**
     * Null when the reply has no "status" key.
     */
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public TrucksResponse getResponse() {
        return response;
    }

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param response The response
     */
    public void setResponse(TrucksResponse response) {
        // Replaces the payload reference as given; null is accepted.
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

}
