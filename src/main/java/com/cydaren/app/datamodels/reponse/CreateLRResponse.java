/*
 * Couples an LR payload from the "response" key with a Status from "status"; Gson sets both, and
 * the accessors just pass them through.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.LR;
import com.cydaren.app.datamodels.Status;

public class CreateLRResponse {

    /**
     * Nothing checks this against status; a missing "response" key leaves it null.
     */
    @SerializedName("response")
    @Expose
    private LR response;
    @SerializedName("status")
    @Expose
    private Status status;

    public LR getResponse() {
        return this.response;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setResponse(LR response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
