/*
 * Wraps a server reply as a Status plus a list of Language entries under the "response" key;
 * either field stays null when its key is absent, so callers check both before use.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetLanguagesResponse {
    @Expose
    @SerializedName("response")
    private ArrayList<Language> response;

    @Expose
    @SerializedName("status")
    private Status status;

    public ArrayList<Language> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<Language> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
