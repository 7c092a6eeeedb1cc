/*
 * Wraps a reply in which "status" maps to a Status and "response" maps to a LoginResponse object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetLoginResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Null when the reply holds no "response" key, so callers check it before reading it.
     */
    @Expose
    @SerializedName("response")
    private LoginResponse response;

    public LoginResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(LoginResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
