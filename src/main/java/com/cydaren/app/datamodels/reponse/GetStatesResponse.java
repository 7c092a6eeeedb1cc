/*
 * Gson decodes the reply's "response" key, a JSON array, into a list of State objects and its
 * "status" key into a Status.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.State;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetStatesResponse {

    /**
     * Null if the key is missing; an empty JSON array gives an empty list instead, so the two
     * cases differ.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<State> response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public ArrayList<State> getResponse() {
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
    public void setResponse(ArrayList<State> response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
