/*
 * Holds a DriverResponse parsed from "response" and a Status from "status". Gson leaves either one
 * null when its key is absent, so callers check before reading nested data.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetDriversResponse {

    @SerializedName("response")
    @Expose
    private DriverResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    public DriverResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(DriverResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
