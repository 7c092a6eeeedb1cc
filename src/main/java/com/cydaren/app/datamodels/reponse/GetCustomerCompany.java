/*
 * Pairs a Company read by Gson from JSON key "response" with a Status from "status". Either field
 * stays null when its key is absent or null in the JSON, so callers check before use.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Company;
import com.cydaren.app.datamodels.Status;

public class GetCustomerCompany {
    @Expose
    @SerializedName("response")
    private Company response;
    @Expose
    @SerializedName("status")
    private Status status;

    public Company getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Company response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
