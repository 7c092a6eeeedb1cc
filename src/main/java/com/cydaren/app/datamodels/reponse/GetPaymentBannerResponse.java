/*
 * Holds a reply whose "status" becomes a Status and whose "response" becomes a PaymentBanner
 * object.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetPaymentBannerResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Null if the "response" key is absent; no empty object is created in its place.
     */
    @Expose
    @SerializedName("response")
    private PaymentBanner response;

    public PaymentBanner getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(PaymentBanner response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
