/*
 * Gson reads the reply's "response" key into a GetTruckLog, which holds the paged log lists, and
 * its "status" key into a Status.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetTruckLogResponse {

    @SerializedName("response")
    @Expose
    private GetTruckLog response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public GetTruckLog getResponse() {
        // Null if the reply lacks the key, so check before calling the log getters.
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
    public void setResponse(GetTruckLog response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
