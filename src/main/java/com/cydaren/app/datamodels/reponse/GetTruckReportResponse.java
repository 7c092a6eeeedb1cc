/*
 * Gson maps the "response" key of a reply to a TruckReportResponse and its "status" key to a
 * Status; callers read both through the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetTruckReportResponse {

    /**
     * Stays null until decoded or set; setResponse keeps the given reference without copying.
     */
    @SerializedName("response")
    @Expose
    private TruckReportResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public TruckReportResponse getResponse() {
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
    public void setResponse(TruckReportResponse response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
