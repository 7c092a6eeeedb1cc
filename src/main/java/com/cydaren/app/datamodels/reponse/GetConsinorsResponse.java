/*
 * Pairs a "status" object with a list of Consignee entries under "response", filled by Gson from
 * JSON.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Consignee;
import com.cydaren.app.datamodels.Status;

public class GetConsinorsResponse
{

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Uses the fully qualified java.util.ArrayList. An absent key leaves null, and the getter
     * returns this same list.
     */
    @SerializedName("response")
    @Expose
    private java.util.ArrayList<Consignee> response;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public java.util.ArrayList<Consignee> getResponse() {
        return response;
    }

    public void setResponse(java.util.ArrayList<Consignee> response) {
        this.response = response;
    }

}
