/*
 * Holds a FeedBack object from JSON key "response" and a Status from "status". Both stay null when
 * missing, since this class assigns no defaults.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.FeedBack;
import com.cydaren.app.datamodels.Status;

public class GetFeedBackResponse {

    @SerializedName("response")
    @Expose
    private FeedBack response;

    @SerializedName("status")
    @Expose
    private Status status;

    public FeedBack getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(FeedBack response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
