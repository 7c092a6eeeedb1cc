package com.cydaren.app.datamodels.reponse;

import com.cydaren.app.datamodels.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the calls that answer with a status only.
 */
public class GeneralResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
