/*
 * Gson maps a reply's "response" key to a TripTransaction and its "status" key to a Status, which
 * callers read back through the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;
import com.cydaren.app.datamodels.TripTransaction;

public class GetTripTransaction {

    /**
     * Matched by the JSON key "response", so renaming the Java field does not change decoding.
     */
    @SerializedName("response")
    @Expose
    private TripTransaction response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public TripTransaction getResponse() {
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
    public void setResponse(TripTransaction response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
