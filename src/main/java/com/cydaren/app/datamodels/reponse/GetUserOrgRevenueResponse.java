/*
 * Gson maps the reply's "response" key to a UserOrgRevenueResponse and its "status" key to a
 * Status, and the getters hand back those same objects.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetUserOrgRevenueResponse {
    @SerializedName("response")
    @Expose
    private UserOrgRevenueResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * @return The response
     */
    public UserOrgRevenueResponse getResponse() {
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
    public void setResponse(UserOrgRevenueResponse response) {
        // Stores the argument without copying; later edits to it show through getResponse.
        this.response = response;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }


}
