/*
 * Gson maps a reply whose keys are "response" and "status" onto these fields, a GetMonths payload
 * beside a Status, and callers read both through the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetReportMonths {

    /**
     * Left null when the key is absent or JSON null, so check it before use.
     */
    @SerializedName("response")
    @Expose
    private GetMonths response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public GetMonths getResponse() {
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
    public void setResponse(GetMonths response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
