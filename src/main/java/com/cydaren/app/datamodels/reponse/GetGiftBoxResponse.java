/*
 * Holds a reply whose "status" decodes to a Status and whose "response" decodes to a
 * GiftBoxResponse object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetGiftBoxResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Null if the "response" key is absent; Gson does not create an empty object in its place.
     */
    @Expose
    @SerializedName("response")
    private GiftBoxResponse response;

    public GiftBoxResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(GiftBoxResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
