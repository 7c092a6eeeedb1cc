package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

/**
 * Envelope whose "response" holds one page of FASTag history plus a Status; check response for
 * null before use.
 */
public class GetFastagTransactionHistoryResponse {
    @SerializedName("response")
    @Expose
    private GetFastagTransactionHistory response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * No args constructor for use in serialization
     *
     */
    public GetFastagTransactionHistoryResponse() {
    }

    /**
     *
     * @return
     * The response
     */
    public GetFastagTransactionHistory getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The response
     */
    public void setResponse(GetFastagTransactionHistory response) {
        this.response = response;
    }

    /**
     *
     * @return
     * The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

}
