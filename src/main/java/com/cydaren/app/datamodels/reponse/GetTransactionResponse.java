/*
 * Gson fills this from a reply holding a "response" object, read into a Transaction, and a
 * "status" object, read into a Status.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.Transaction;

public class GetTransactionResponse {

    @SerializedName("response")
    @Expose
    private Transaction response;
    /**
     * Null until decoded or set.
     */
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public Transaction getResponse() {
        return response;
    }

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param response The response
     */
    public void setResponse(Transaction response) {
        // Stores the reference without copying; later edits to the passed Transaction show through
        // getResponse.
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
