/*
 * Carries the decoded "status" and "response" keys of a reply, the latter mapped onto a
 * LedgerResponse object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetLedgerResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Gson writes this field by reflection from the "response" key; the setter is for manual
     * construction.
     */
    @Expose
    @SerializedName("response")
    private LedgerResponse response;

    public LedgerResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(LedgerResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
