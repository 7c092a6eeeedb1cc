/*
 * Wraps a Status object and a single User read from the "status" and "response" keys. It uses the
 * same key pair as UpdatePodResponse, but with one object instead of a list.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.User;

public class UpdateUserResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private User response;

    public User getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(User response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
