/*
 * Holds a DeepLinkEventResponse parsed from JSON key "response" and a Status from "status".
 * Nothing is validated here, so a missing key leaves the matching field null.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetDeepLinkEventResponse {

    @SerializedName("response")
    @Expose
    private DeepLinkEventResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    public DeepLinkEventResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(DeepLinkEventResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
