/*
 * Holds one flag from the allow_qr_login JSON key; when the key is missing Gson leaves it false.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrModel {

    @Expose
    @SerializedName("allow_qr_login")
    private boolean allow_qr_login ;

    public boolean isAllow_qr_login() {
        return allow_qr_login;
    }

    public void setAllow_qr_login(boolean allow_qr_login) {
        this.allow_qr_login = allow_qr_login;
    }
}
