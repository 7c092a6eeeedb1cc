/*
 * Gson envelope that pairs a Status with a list of City under the key response.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.City;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

/**
 * Class {@link CitiesResponse} is the model class for server's response of cities
 */

public class CitiesResponse {

    /**
     * This is null when the key is missing, and an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<City> response;

    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object.
     */
    public ArrayList<City> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<City> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
