/*
 * Gson envelope of a single Config object under response, beside a Status. Both are null when
 * their keys are absent, so check getResponse() before use.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Status;

public class ConfigResponse {

    @Expose
    @SerializedName("response")
    private Config response;

    @Expose
    @SerializedName("status")
    private Status status;

    public Config getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Config response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
