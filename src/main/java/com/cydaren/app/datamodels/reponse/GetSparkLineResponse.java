/*
 * Gson maps the "response" key of a reply to a SparkLineResponse and its "status" key to a Status,
 * and the getters return those same objects.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetSparkLineResponse {

    @SerializedName("response")
    @Expose
    private SparkLineResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public SparkLineResponse getResponse() {
        // Returns the stored object itself, so edits by the caller change this wrapper's payload
        // too.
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
    public void setResponse(SparkLineResponse response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

}
