/*
 * Holds an ExpensesSparklineData parsed from "response" and a Status from "status". The accessors
 * only store and return references, and absent keys give null fields.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetExpensesSparklineData {
    @Expose
    @SerializedName("response")
    private ExpensesSparklineData response;

    @Expose
    @SerializedName("status")
    private Status status;

    public ExpensesSparklineData getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ExpensesSparklineData response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
