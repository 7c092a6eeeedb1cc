/*
 * Holds a reply whose "status" becomes a Status and whose "response" array becomes a list of
 * HomePageConfig entries.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.HomePageConfig;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetHomeConfigResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Expects a JSON array; the list keeps the array's order, and a missing key leaves it null
     * rather than empty.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<HomePageConfig> response;

    /**
     * Returns the live list, not a copy, so edits by callers change this object.
     */
    public ArrayList<HomePageConfig> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<HomePageConfig> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
