/*
 * An outer Gson wrapper whose "response" key holds a GetCusomers page, so a caller reaches the
 * lists and counters through getResponse(). The "status" key fills Status, and both fields stay
 * null if absent.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetCustomersResponse {

    @SerializedName("response")
    @Expose
    private GetCusomers response;
    @SerializedName("status")
    @Expose
    private Status status;

    public GetCusomers getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(GetCusomers response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
