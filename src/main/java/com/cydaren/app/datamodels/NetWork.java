package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The tracking-consent number and SMS text of one network (jio or nonJio).
 */
public class NetWork {

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("messageText")
    @Expose
    private String messageText;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMessageText() {
        return messageText;
    }
}
