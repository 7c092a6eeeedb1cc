/*
 * Holds a FastagVehicleResponse read from JSON key "response" and a Status from "status". Each
 * accessor only stores or returns the reference, which is null when its key is absent.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetFastagVehicleResponse {

    @SerializedName("response")
    @Expose
    private FastagVehicleResponse response;

    @SerializedName("status")
    @Expose
    private Status status;

    public FastagVehicleResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(FastagVehicleResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
