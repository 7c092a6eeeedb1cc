/*
 * Pairs a "status" object with a list of AvailableReport entries under "response", filled by Gson.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.AvailableReport;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetAvailableReportsResponse
{

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * A missing key leaves null, while an empty JSON array gives an empty list. Callers must
     * handle both cases.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<AvailableReport> response;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ArrayList<AvailableReport> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<AvailableReport> response) {
        this.response = response;
    }

}
