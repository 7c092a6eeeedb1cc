/*
 * Holds a DirectoryListResponse taken from JSON key "response" and a Status from "status".
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetDirectoryListResponse {

    /**
     * The field name differs from the JSON key, but Gson matches on "response". getResponse and
     * setResponse read and write this field, and it stays null if the key is absent.
     */
    @SerializedName("response")
    @Expose
    DirectoryListResponse directoryList;

    @SerializedName("status")
    @Expose
    private Status status;

    public DirectoryListResponse getResponse() {
        return directoryList;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(DirectoryListResponse directoryList) {
        this.directoryList = directoryList;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
