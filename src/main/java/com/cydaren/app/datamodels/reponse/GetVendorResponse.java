/*
 * Holds a reply with one Vendor object under "response" and a Status under "status". Gson fills
 * both fields by key name, and the getters and setters pass the values through unchanged.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.Vendor;

public class GetVendorResponse {

    /**
     * Stays null when the reply carries no vendor.
     */
    @SerializedName("response")
    @Expose
    private Vendor response;
    @SerializedName("status")
    @Expose
    private Status status;

    public Vendor getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Vendor response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
