/*
 * Gson reads the reply's "response" key into a SimTrack, imported from the datamodels package, and
 * its "status" key into a Status; the accessors just get and set these references.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.SimTrack;
import com.cydaren.app.datamodels.Status;

public class GetSinTrackStatusResponse {

    @SerializedName("response")
    @Expose
    private SimTrack response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public SimTrack getResponse() {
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
    public void setResponse(SimTrack response) {
        // Replaces the held reference without copying; passing null clears it.
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
