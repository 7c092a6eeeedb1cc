/*
 * Holds a message and an int code read from JSON; code starts at 0, so a response without a code
 * key looks the same as one that sends 0.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {
    /**
     * message : Your order has been booked scuessfully.
     * code : 0
     */

    @Expose
    @SerializedName("message")
    String message;
    @Expose
    @SerializedName("code")
    private int code=0;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
