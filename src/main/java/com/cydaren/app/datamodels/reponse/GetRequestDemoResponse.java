/*
 * Gson fills this from a reply object by its "response" and "status" keys, giving a
 * RequestDemoResponse payload and a Status.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetRequestDemoResponse {

    @SerializedName("response")
    @Expose
    private RequestDemoResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    public RequestDemoResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(RequestDemoResponse response) {
        // Stores the given reference without copying, so changes to the argument show through
        // getResponse.
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
