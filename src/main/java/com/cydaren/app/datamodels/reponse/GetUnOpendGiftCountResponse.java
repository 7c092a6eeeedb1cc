/*
 * Gson maps a reply's "response" key to an UnOpendGiftCountResponse and its "status" key to a
 * Status; the accessors get and set those references.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetUnOpendGiftCountResponse {

    /**
     * Matched by the JSON key "response"; null when the reply leaves it out.
     */
    @SerializedName("response")
    @Expose
    private UnOpendGiftCountResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public UnOpendGiftCountResponse getResponse() {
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
    public void setResponse(UnOpendGiftCountResponse response) {
        // No copy is taken.
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

}
