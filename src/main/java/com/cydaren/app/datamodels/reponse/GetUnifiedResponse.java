/*
 * Gson maps a reply's "response" key to a UnifiedResponse and its "status" key to a Status; the
 * annotation order on the fields does not affect this.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetUnifiedResponse {

    @Expose
    @SerializedName("response")
    private UnifiedResponse response;
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * @return The response
     */
    public UnifiedResponse getResponse() {
        // Returns the stored object, null until decoded or set.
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
    public void setResponse(UnifiedResponse response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
