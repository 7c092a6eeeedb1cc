/*
 * Pairs a Status with a PartyIncomeReport body from the reponse package, mapped from the "status"
 * and "response" keys; a reply lacking either key leaves that field null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.reponse.PartyIncomeReport;

public class GetPartyIncomeReport {
    @Expose
    @SerializedName("response")
    private PartyIncomeReport response;

    @Expose
    @SerializedName("status")
    private Status status;

    public PartyIncomeReport getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(PartyIncomeReport response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
