/*
 * Pairs a "status" object with one CashBackStepResponse under "response", filled by Gson from
 * JSON.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetCashBackStepResponse
{

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The type is in this same package, so it needs no import. A missing key leaves null.
     */
    @SerializedName("response")
    @Expose
    private CashBackStepResponse response;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public CashBackStepResponse getResponse() {
        return response;
    }

    public void setResponse(CashBackStepResponse response) {
        this.response = response;
    }

}
