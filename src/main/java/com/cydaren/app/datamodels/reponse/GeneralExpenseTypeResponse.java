/*
 * Pairs a "status" object with one ExpensesType under "response". The alternate key names declared
 * on ExpensesType therefore also apply when this nested object is read.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GeneralExpenseTypeResponse
{

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * A single object. A missing key leaves null, so callers check before reading ExpensesType
     * fields.
     */
    @SerializedName("response")
    @Expose
    private ExpensesType response;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ExpensesType getResponse() {
        return response;
    }

    public void setResponse(ExpensesType response) {
        this.response = response;
    }

}
