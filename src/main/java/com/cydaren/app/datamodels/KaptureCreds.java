/*
 * Pairs two strings, userCode and userIv, read by Gson from JSON keys of the same names; the
 * fields are package-private, so same-package code can reach them without getters.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KaptureCreds {

    @SerializedName("userCode")
    @Expose
    String userCode;

    @SerializedName("userIv")
    @Expose
    String userIv;

    public String getUserCode() {
        return userCode;
    }

    public String getUserIv() {
        return userIv;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserIv(String userIv) {
        this.userIv = userIv;
    }
}
