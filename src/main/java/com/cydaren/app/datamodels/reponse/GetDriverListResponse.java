/*
 * Holds a list of Driver together with a Status and a paymentLimit kept as raw text, all filled by
 * Gson.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetDriverListResponse {

    /**
     * Kept as a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text.
     */
    @SerializedName("paymentLimit")
    @Expose
    private String paymentLimit;

    /**
     * Parsing accepts either key "response" or "driverList". If both appear, the one read last
     * wins, and serialization always writes "response".
     */
    @SerializedName(value = "response", alternate = "driverList")
    @Expose
    private ArrayList<Driver> response;

    @SerializedName("status")
    @Expose
    private Status status;

    public String getPaymentLimit() {
        return paymentLimit;
    }

    public ArrayList<Driver> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setPaymentLimit(String paymentLimit) {
        this.paymentLimit = paymentLimit;
    }

    public void setResponse(ArrayList<Driver> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
