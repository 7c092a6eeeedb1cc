package com.cydaren.app.datamodels.reponse;

import com.cydaren.app.datamodels.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the trip advance, charge, payment and expense create calls; callers read only the
 * status.
 */
public class CreateTripTransactionResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }
}
