/*
 * Holds the reply text from the JSON key "message". getMessage returns null when the key is
 * missing.
 */
package com.cydaren.app.ui.directory.profile.models.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestCallResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
