/*
 * Carries a reply that pairs a VehicleFatagInfo payload under "response" with a Status under
 * "status". Gson populates both private fields from the JSON keys named in the annotations, and
 * the getters return them as stored.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.VehicleFatagInfo;

public class GetVehicleStatusResponse {

    /**
     * Left null if the key is missing or is JSON null.
     */
    @SerializedName("response")
    @Expose
    private VehicleFatagInfo response;
    @SerializedName("status")
    @Expose
    private Status status;

    public VehicleFatagInfo getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(VehicleFatagInfo response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
