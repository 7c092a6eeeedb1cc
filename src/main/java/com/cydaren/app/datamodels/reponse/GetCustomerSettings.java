/*
 * Reads a CustomerSettings object from JSON key "response" and a Status from "status". The
 * accessors only store and return these references, and either one is null when its key is
 * missing.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CustomerSettings;
import com.cydaren.app.datamodels.Status;

public class GetCustomerSettings {

    @SerializedName("response")
    @Expose
    private CustomerSettings response;
    @SerializedName("status")
    @Expose
    private Status status;

    public CustomerSettings getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(CustomerSettings response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
