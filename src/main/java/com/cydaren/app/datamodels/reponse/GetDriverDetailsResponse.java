/*
 * Reads a DriverDetailsResponse from JSON key "response" and a Status from "status". Either stays
 * null when its key is missing, since this class sets no defaults.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetDriverDetailsResponse {

    @SerializedName("response")
    @Expose
    private DriverDetailsResponse response;

    @SerializedName("status")
    @Expose
    private Status status;

    public DriverDetailsResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(DriverDetailsResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
