/*
 * Maps a reply that carries one Indent object under "response" and a Status under "status". Gson
 * fills both fields by key name, and the accessors read or replace them without any change.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Indent;
import com.cydaren.app.datamodels.Status;

public class IndentResponse {

    /**
     * Null when the reply contains no indent.
     */
    @SerializedName("response")
    @Expose
    private Indent response;
    @SerializedName("status")
    @Expose
    private Status status;

    public Indent getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Indent response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
