/*
 * Gson envelope for the transaction-details call: response carries the TransactionDetailsDTO and
 * status the server's Status. The expense-details sheet reads only response and skips rendering
 * when it is null.
 */
package com.cydaren.app.ui.fragments.other_khata.expenseDetails.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class TransactionDetailsResponse {
    @SerializedName("response")
    @Expose
    private TransactionDetailsDTO response;
    @SerializedName("status")
    @Expose
    private Status status;

    public TransactionDetailsDTO getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(TransactionDetailsDTO response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
