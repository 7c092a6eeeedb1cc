/*
 * Holds a Product payload from the "response" key next to a Status from "status", both read by
 * Gson and returned unchanged by the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Product;
import com.cydaren.app.datamodels.Status;

public class CreateProductResponse {

    /**
     * A reply without a "response" key leaves this null, so read it with a null check.
     */
    @SerializedName("response")
    @Expose
    private Product response;
    @SerializedName("status")
    @Expose
    private Status status;

    public Product getResponse() {
        return this.response;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setResponse(Product response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
