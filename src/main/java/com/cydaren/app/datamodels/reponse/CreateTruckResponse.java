/*
 * Pairs a Truck payload read from "response" with a Status read from "status"; the getters and
 * setters only pass the two fields through.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.Truck;

public class CreateTruckResponse {

    /**
     * Null if the reply omits "response"; the status field is set on its own and is not checked
     * against it.
     */
    @SerializedName("response")
    @Expose
    private Truck response;
    @SerializedName("status")
    @Expose
    private Status status;

    public Truck getResponse() {
        return this.response;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setResponse(Truck response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
