/*
 * Pairs a Wallet payload under "response" with a Status under "status" for one parsed reply. Gson
 * fills both fields, and the accessors simply get or replace them.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetWalletResponse {

    /**
     * Remains null when the key is missing from the JSON.
     */
    @SerializedName("response")
    @Expose
    private Wallet response;
    @SerializedName("status")
    @Expose
    private Status status;

    public Wallet getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Wallet response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


}
