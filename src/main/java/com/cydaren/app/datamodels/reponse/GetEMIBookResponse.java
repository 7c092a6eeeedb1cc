/*
 * Holds one EMI object from JSON key "response" beside a Status from "status". Nothing is checked
 * or defaulted, so an absent key gives a null field.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.EMI;
import com.cydaren.app.datamodels.Status;

public class GetEMIBookResponse {

    @SerializedName("response")
    @Expose
    private EMI response;

    @SerializedName("status")
    @Expose
    private Status status;

    public EMI getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(EMI response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
