/*
 * Maps a reply's "status" key onto a Status and its "response" key onto one Reward object, using
 * Gson's SerializedName annotations.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Reward;
import com.cydaren.app.datamodels.Status;

public class GetGifBoxDetailsResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * A single object, not a list, so a JSON array under "response" makes Gson fail with a syntax
     * error.
     */
    @Expose
    @SerializedName("response")
    private Reward response;

    public Reward getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Reward response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
