/*
 * Gson reads the access token, token id and refresh token as three strings. There are no setters,
 * so a newer access token, such as the one GetAccessTokenResponse carries, cannot be written back
 * into this object.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tokens handed out at login.
 */
public class Token {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("tokenId")
    @Expose
    private String tokenId;
    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
