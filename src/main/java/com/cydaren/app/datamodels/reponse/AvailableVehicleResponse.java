/*
 * Wraps one AllVehiclesResponse under the key response next to a Status. Reading the truck lists
 * therefore goes through getResponse() first, followed by a null check, before calling any getter
 * on the inner object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class AvailableVehicleResponse {

    @Expose
    @SerializedName("response")
    private AllVehiclesResponse response;

    @Expose
    @SerializedName("status")
    private Status status;

    public AllVehiclesResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(AllVehiclesResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
