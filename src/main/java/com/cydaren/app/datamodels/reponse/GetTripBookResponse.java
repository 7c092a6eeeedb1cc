/*
 * Gson reads a reply's "response" key into a TripBookLogResponse and its "status" key into a
 * Status; callers get both back through the getters, unchanged.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetTripBookResponse {

    /**
     * Null when the reply has no "response" key, so check it before reading nested data.
     */
    @SerializedName("response")
    @Expose
    private TripBookLogResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public TripBookLogResponse getResponse() {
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
    public void setResponse(TripBookLogResponse response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
