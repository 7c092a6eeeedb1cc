/*
 * Holds a reply whose "status" key decodes to a Status and whose "response" key decodes to a
 * PnlMonthResponse object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetPnlMonthWiseResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Renaming this Java field does not change decoding, because SerializedName fixes the key.
     */
    @Expose
    @SerializedName("response")
    private PnlMonthResponse response;

    public PnlMonthResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(PnlMonthResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
