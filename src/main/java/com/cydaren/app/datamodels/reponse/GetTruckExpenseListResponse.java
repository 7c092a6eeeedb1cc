/*
 * Gson decodes the reply's "response" array into GetTruckExpenseList entries and its "status"
 * object into a Status; each entry carries its own name, key and expenses.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetTruckExpenseListResponse {

    /**
     * Entries keep the order of the JSON array; null if the key is absent.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<GetTruckExpenseList> response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public ArrayList<GetTruckExpenseList> getResponse() {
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
    public void setResponse(ArrayList<GetTruckExpenseList> response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

}
