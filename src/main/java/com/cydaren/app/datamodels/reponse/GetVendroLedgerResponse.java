/*
 * Binds the JSON keys "response" and "status" to a VendorLedgerResponse payload and a Status. Gson
 * writes the private fields directly while parsing, and callers read them through the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

/**
 * Represents Response structure for Vendor Ledger Call
 */

public class GetVendroLedgerResponse {

    /**
     * Null if the reply omits "response", for example when the Status reports a failure.
     */
    @SerializedName("response")
    @Expose
    private VendorLedgerResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    public VendorLedgerResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(VendorLedgerResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
