/*
 * Holds a single Driver object read by Gson from JSON key "response" and a Status from "status".
 * Both are plain references that stay null when their keys are absent.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Status;

public class GetDriverResponse {
    @Expose
    @SerializedName("response")
    private Driver response;
    @Expose
    @SerializedName("status")
    private Status status;

    public Driver getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Driver response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
