/*
 * Pairs the Vendor sent under "response" with a Status, both read by Gson. If either key is
 * absent, the matching getter returns null, so callers check it before use.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.Vendor;

public class VendorCreateResponse {
    @Expose
    @SerializedName("response")
    private Vendor response;

    @Expose
    @SerializedName("status")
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
