/*
 * Carries the result of a login. It holds a Token, the User it belongs to, and an expiry time
 * stored as a long. Gson fills the fields from "expiryTime", "token" and "user", and the accessors
 * pass them through unchanged.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Token;
import com.cydaren.app.datamodels.User;

public class LoginResponse {
    /**
     * A primitive long, so a reply without this key leaves it at 0. The unit is whatever the
     * server sends, with no conversion here.
     */
    @SerializedName("expiryTime")
    @Expose
    private long expiryTime;
    @SerializedName("token")
    @Expose
    private Token token;
    @SerializedName("user")
    @Expose
    private User user;

    public long getExpiryTime() {
        return expiryTime;
    }

    public Token getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
