/*
 * Pairs a "status" object with a single GST object under "response". Gson fills both and leaves
 * either null when its key is missing.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.GST;
import com.cydaren.app.datamodels.Status;

public class GSTResponse
{

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * A single object, not a list, so a JSON array under "response" would fail to parse into this
     * field.
     */
    @SerializedName("response")
    @Expose
    private GST response;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public GST getResponse() {
        return response;
    }

    public void setResponse(GST response) {
        this.response = response;
    }

}
