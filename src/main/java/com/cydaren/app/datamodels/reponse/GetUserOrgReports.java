/*
 * Gson maps a reply's "response" key to a UserOrgReport and its "status" key to a Status; the
 * class only stores and returns those references.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetUserOrgReports {
    /**
     * Null until Gson reads the key or setResponse is called.
     */
    @SerializedName("response")
    @Expose
    private UserOrgReport response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public UserOrgReport getResponse() {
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
    public void setResponse(UserOrgReport response) {
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

}
