/*
 * Holds a reply whose "status" decodes to a Status and whose "response" array decodes to a list of
 * User entries.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.User;

import java.util.ArrayList;

public class GetOrgUserResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Null when the key is absent and empty for an empty JSON array; the order follows the array.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<User> response;

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<User> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<User> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
