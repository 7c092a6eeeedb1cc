/*
 * Holds one SMS as a message, a recipient and a timestamp mapped by Gson.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkSMS {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is a primitive long, so a missing key leaves 0. Unlike the date getters in Bid or
     * Charges, its getter returns it without scaling.
     */
    @Expose
    @SerializedName("messageTimeStamp")
    private long messageTimeStamp;


    /**
     * The JSON key is spelled "recepient", and the payload must use that exact spelling for Gson
     * to fill this field.
     */
    @Expose
    @SerializedName("recepient")
    private String recepient;

    public String getMessage() {
        return message;
    }

    public long getMessageTimeStamp() {
        return messageTimeStamp;
    }

    public String getRecepient() {
        return recepient;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageTimeStamp(long messageTimeStamp) {
        this.messageTimeStamp = messageTimeStamp;
    }

    public void setRecepient(String recepient) {
        this.recepient = recepient;
    }
}
