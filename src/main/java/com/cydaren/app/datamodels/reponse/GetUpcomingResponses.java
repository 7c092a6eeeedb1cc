/*
 * Gson decodes the reply's "response" array into a list of Expenses and its "status" object into a
 * Status, read back through the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetUpcomingResponses {

    /**
     * Null when the key is missing and empty for an empty JSON array; elements keep the array's
     * order.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<Expenses> response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public ArrayList<Expenses> getResponse() {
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
    public void setResponse(ArrayList<Expenses> response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
