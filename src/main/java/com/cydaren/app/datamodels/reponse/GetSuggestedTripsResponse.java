/*
 * Gson decodes the reply's "response" array into a list of TripLineItem and its "status" object
 * into a Status, which callers read through the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.TripLineItem;

import java.util.ArrayList;

public class GetSuggestedTripsResponse {
    /**
     * Holds list elements in JSON array order; it is null when the key is absent and empty for an
     * empty array.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<TripLineItem> response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public ArrayList<TripLineItem> getResponse() {
        return response;
    }

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param response The response
     */
    public void setResponse(ArrayList<TripLineItem> response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
