/*
 * Gson maps the reply's "response" key to a TripResponse and its "status" key to a Status; this
 * class only stores and returns those references.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetTripResponse {

    /**
     * Null until Gson decodes the key or setResponse is called.
     */
    @SerializedName("response")
    @Expose
    private TripResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public TripResponse getResponse() {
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
    public void setResponse(TripResponse response) {
        // No copy or check is made.
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
