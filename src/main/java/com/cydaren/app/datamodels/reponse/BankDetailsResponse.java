/*
 * Gson envelope of a Status and a list of BankDetails under response. The list is null when the
 * key is missing and empty when the JSON sends an empty array.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.BankDetails;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class BankDetailsResponse {
    @Expose
    @SerializedName("response")
    private ArrayList<BankDetails> response;

    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<BankDetails> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<BankDetails> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
