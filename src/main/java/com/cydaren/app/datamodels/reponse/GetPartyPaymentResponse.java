/*
 * Wraps a reply in which "status" maps to a Status and "response" maps to one PartyPayment object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.PartyPayment;
import com.cydaren.app.datamodels.Status;

public class GetPartyPaymentResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * A single object; a JSON array under "response" would make Gson fail to decode.
     */
    @Expose
    @SerializedName("response")
    private PartyPayment response;

    public PartyPayment getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(PartyPayment response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
