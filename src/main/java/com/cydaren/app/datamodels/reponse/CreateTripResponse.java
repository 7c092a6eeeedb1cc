/*
 * Couples a Trip payload from the JSON key "response" with a Status from "status"; Gson sets both,
 * and the accessors add nothing.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.Trip;

public class CreateTripResponse {

    /**
     * Gson leaves this null when "response" is missing; the status is stored separately and is not
     * checked here.
     */
    @SerializedName("response")
    @Expose
    private Trip response;
    @SerializedName("status")
    @Expose
    private Status status;

    public Trip getResponse() {
        return this.response;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setResponse(Trip response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
