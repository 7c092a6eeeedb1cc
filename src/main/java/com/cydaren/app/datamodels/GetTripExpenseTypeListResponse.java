/*
 * Maps a reply's "status" and "response" keys into a Status and a TripExpenseTypeList; Gson leaves
 * either null when its key is missing, so both getters can return null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.reponse.TripExpenseTypeList;

public class GetTripExpenseTypeListResponse {

    @Expose
    @SerializedName("response")
    private TripExpenseTypeList response;

    @Expose
    @SerializedName("status")
    private Status status;

    public TripExpenseTypeList getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(TripExpenseTypeList response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
