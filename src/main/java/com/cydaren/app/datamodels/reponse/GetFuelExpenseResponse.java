/*
 * Holds one decoded reply in which Gson maps the top-level JSON key "status" onto a Status and
 * "response" onto a single Expenses object, each with a plain getter and setter.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Status;

public class GetFuelExpenseResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Stays null when the reply has no "response" key, so callers check it before reading expense
     * data.
     */
    @Expose
    @SerializedName("response")
    private Expenses response;

    public Expenses getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Expenses response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
