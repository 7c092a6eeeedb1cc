/*
 * Holds one parsed reply: a VehicleDetailsResponse payload under the JSON key "response" and a
 * Status under "status". Gson fills the private fields by key name, and callers read them through
 * the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetVechicleDetailResponse {

    /**
     * Stays null when the reply has no "response" key, so callers should check the Status before
     * using it.
     */
    @SerializedName("response")
    @Expose
    private VehicleDetailsResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    public VehicleDetailsResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(VehicleDetailsResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
