/*
 * Wraps a Status object and a list of TripPod entries taken from the "status" and "response" keys.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.TripPod;

import java.util.ArrayList;

public class UpdatePodResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The list is null when "response" is absent, for example if the body carries only a status.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<TripPod> response;

    public ArrayList<TripPod> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<TripPod> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
