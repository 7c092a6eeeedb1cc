/*
 * Wraps a reply whose "status" key decodes to a Status and whose "response" key decodes to a
 * GetFuelData object from this package.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetFuelExpensesResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Null when the "response" key is missing or is JSON null.
     */
    @Expose
    @SerializedName("response")
    private GetFuelData response;

    public GetFuelData getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(GetFuelData response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
