/*
 * Wraps a PDFObject payload together with a Status, for Gson to build from one response body.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class PDFResponse {
    /**
     * The payload may arrive under "response" or "data", and it is always written back as
     * "response".
     */
    @SerializedName(value = "response",alternate = "data")
    @Expose
    private PDFObject response;

    @SerializedName("status")
    @Expose
    private Status status;

    public PDFObject getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(PDFObject response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
