/*
 * Gson maps the reply's "response" key to a TransactionLimit and its "status" key to a Status;
 * each field is null until decoded or set.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.TransactionLimit;

public class GetTransactionLimitResponse {
    /**
     * Read only when the JSON key is exactly "response"; the Java field name plays no part in the
     * match.
     */
    @SerializedName("response")
    @Expose
    private TransactionLimit response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public TransactionLimit getResponse() {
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
    public void setResponse(TransactionLimit response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
