/*
 * Holds a reply whose "status" key decodes to a Status and whose "response" key decodes to an
 * AttributesProfilr object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetProfileAttributesResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Stays null when the reply has no "response" key, so callers check it first.
     */
    @Expose
    @SerializedName("response")
    private AttributesProfilr response;

    public AttributesProfilr getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(AttributesProfilr response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
