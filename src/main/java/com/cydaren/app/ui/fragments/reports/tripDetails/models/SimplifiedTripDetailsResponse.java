/*
 * Gson-mapped envelope for a trip-details reply, pairing a Status with one TripDetails payload
 * under the "status" and "response" keys; @Expose matters only when the Gson instance is set to
 * exclude unexposed fields.
 */
package com.cydaren.app.ui.fragments.reports.tripDetails.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class SimplifiedTripDetailsResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Stays null when the reply has no "response" key, so check it before reading any trip field.
     */
    @SerializedName("response")
    @Expose
    private TripDetails response;

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * @return The response
     */
    public TripDetails getResponse() {
        return response;
    }

    /**
     * @param response The response
     */
    public void setResponse(TripDetails response) {
        this.response = response;
    }
}
