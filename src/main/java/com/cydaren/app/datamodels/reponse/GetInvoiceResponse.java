/*
 * Holds a reply whose "status" key decodes to a Status and whose "response" key decodes to one
 * Invoice object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Invoice;
import com.cydaren.app.datamodels.Status;

public class GetInvoiceResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * A single Invoice; a JSON array under "response" would make Gson fail to decode.
     */
    @Expose
    @SerializedName("response")
    private Invoice response;

    public Invoice getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Invoice response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
