/*
 * Holds a reply whose "status" becomes a Status and whose "response" array becomes a list of
 * Indent entries.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Indent;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetLoadsResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Keeps the JSON array's order; a missing key leaves it null rather than an empty list.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<Indent> response;

    /**
     * Returns the stored list itself, so changes made by the caller are shared with this object.
     */
    public ArrayList<Indent> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<Indent> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
