/*
 * Wraps a Consignee payload read from the "response" key and a Status read from "status"; the
 * getters and setters add no logic to those two fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Consignee;
import com.cydaren.app.datamodels.Status;

public class CreateConsigneeResponse {

    /**
     * Left null when the reply carries no "response" object, so callers must handle null.
     */
    @SerializedName("response")
    @Expose
    private Consignee response;
    @SerializedName("status")
    @Expose
    private Status status;

    public Consignee getResponse() {
        return this.response;
    }

    public Status getStatus() {
        return this.status;
    }

    public void setResponse(Consignee response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
