/*
 * Wraps a reply in which "status" maps to a Status and the "response" array maps to a list of
 * Insurance entries.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Insurance;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetInsuranceProviderResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Null when the key is absent and empty for an empty JSON array, so callers can tell the two
     * cases apart.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<Insurance> response;


    public Status getStatus() {
        return status;
    }

    /**
     * Hands back the stored list itself.
     */
    public ArrayList<Insurance> getResponse() {
        return response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setResponse(ArrayList<Insurance> response) {
        this.response = response;
    }
}
