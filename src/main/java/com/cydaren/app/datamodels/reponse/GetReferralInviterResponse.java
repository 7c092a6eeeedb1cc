/*
 * Wraps a reply in which "status" maps to a Status and "response" maps to a
 * ReferralInviterResponse object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetReferralInviterResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Null if the "response" key is missing; Gson does not create an empty object in its place.
     */
    @Expose
    @SerializedName("response")
    private ReferralInviterResponse response;

    public ReferralInviterResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ReferralInviterResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
