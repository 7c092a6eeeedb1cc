/*
 * Gson maps the reply's "response" key to a SelectResonsList and its "status" key to a Status; the
 * class has no logic, only these two fields and their accessors.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetSelectedReasonsListResponse {

    /**
     * Stays null until Gson sees the key or setResponse is called.
     */
    @SerializedName("response")
    @Expose
    private SelectResonsList response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public SelectResonsList getResponse() {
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
    public void setResponse(SelectResonsList response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
