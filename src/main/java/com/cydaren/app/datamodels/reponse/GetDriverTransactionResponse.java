/*
 * Reads a DriverTransaction from JSON key "response" and a Status from "status". The setters and
 * getters only swap references, and a missing key leaves its field null.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetDriverTransactionResponse {

    @SerializedName("response")
    @Expose
    private DriverTransaction response;
    @SerializedName("status")
    @Expose
    private Status status;

    public DriverTransaction getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(DriverTransaction response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
