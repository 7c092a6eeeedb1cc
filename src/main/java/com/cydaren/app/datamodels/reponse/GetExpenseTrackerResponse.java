/*
 * Carries an ExpenseTrackerResponse under JSON key "response" and a Status under "status". Gson
 * fills them by key, and a missing key leaves its field null.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetExpenseTrackerResponse {
    @Expose
    @SerializedName("response")
    private ExpenseTrackerResponse response;

    @Expose
    @SerializedName("status")
    private Status status;

    public ExpenseTrackerResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ExpenseTrackerResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
