/*
 * Reads an ExpenseTrackerLastSyncTimeResponse from JSON key "response" and a Status from "status".
 * Both are stored as parsed references, and either stays null when its key is missing or null.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetExpenseTrackerLastSyncTimeResponse {
    @Expose
    @SerializedName("response")
    private ExpenseTrackerLastSyncTimeResponse response;

    @Expose
    @SerializedName("status")
    private Status status;

    public ExpenseTrackerLastSyncTimeResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ExpenseTrackerLastSyncTimeResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
