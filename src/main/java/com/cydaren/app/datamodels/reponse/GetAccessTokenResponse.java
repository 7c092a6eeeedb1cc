package com.cydaren.app.datamodels.reponse;

import com.cydaren.app.datamodels.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the token refresh call: the new access token plus the call status.
 */
public class GetAccessTokenResponse {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("status")
    @Expose
    private Status status;

    public String getAccessToken() {
        return accessToken;
    }

    public Status getStatus() {
        return status;
    }
}
