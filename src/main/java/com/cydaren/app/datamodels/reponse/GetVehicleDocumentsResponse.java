/*
 * Wraps a reply whose "response" key holds a single VehicleDocument object, not a list, next to
 * the Status under "status". Gson fills both fields, and the getters hand them out unchanged.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetVehicleDocumentsResponse {

    /**
     * A JSON array under "response" would not map onto this single-object field.
     */
    @SerializedName("response")
    @Expose
    private VehicleDocument response;
    @SerializedName("status")
    @Expose
    private Status status;

    public VehicleDocument getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(VehicleDocument response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
