/*
 * Gson reads the reply's "response" key into a GetTripDefult, which in turn holds the
 * "tripDefaults" object, and the "status" key into a Status.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetTripDefultResponse {

    @SerializedName("response")
    @Expose
    private GetTripDefult response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public GetTripDefult getResponse() {
        // Reaching the defaults takes getResponse().getTripDefaults(); either step can return null
        // when its key is missing.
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
    public void setResponse(GetTripDefult response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
