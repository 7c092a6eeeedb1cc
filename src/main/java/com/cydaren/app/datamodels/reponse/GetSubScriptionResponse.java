/*
 * Gson maps a reply's "response" key to a SubScription and its "status" key to a Status; beyond
 * these two fields and their accessors the class holds no state.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.SubScription;

public class GetSubScriptionResponse {
    @SerializedName("response")
    @Expose
    private SubScription response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public SubScription getResponse() {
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
    public void setResponse(SubScription response) {
        // Keeps the argument as is, without a copy or a null check.
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
