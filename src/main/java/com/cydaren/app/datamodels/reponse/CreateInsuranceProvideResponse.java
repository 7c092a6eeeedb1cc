/*
 * Holds an Insurance payload from the JSON key "response" and a Status from "status", both set by
 * Gson and exposed through plain accessors.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Insurance;
import com.cydaren.app.datamodels.Status;

public class CreateInsuranceProvideResponse {

    /**
     * The payload is null whenever the "response" key is absent, whatever the status says.
     */
    @SerializedName("response")
    @Expose
    private Insurance response;
    @SerializedName("status")
    @Expose
    private Status status;

    public Insurance getResponse() {
        return this.response;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setResponse(Insurance response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
