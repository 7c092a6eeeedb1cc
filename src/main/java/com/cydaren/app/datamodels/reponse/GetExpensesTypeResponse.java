/*
 * Reads a list of ExpensesType from JSON key "response" and a Status from "status".
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetExpensesTypeResponse {
    /**
     * A missing key leaves this null, while "[]" gives an empty list, so callers must handle both
     * cases.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<ExpensesType> response;

    @Expose
    @SerializedName("status")
    private Status status;

    public ArrayList<ExpensesType> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<ExpensesType> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
