/*
 * Maps a reply that nests a WalletTransactionResponse under "response" beside a Status under
 * "status". Gson populates both fields from those keys, and the getters expose them without any
 * change.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetWalletTransactionResponse {

    /**
     * Null whenever the reply has no "response" key.
     */
    @SerializedName("response")
    @Expose
    private WalletTransactionResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    public WalletTransactionResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(WalletTransactionResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
