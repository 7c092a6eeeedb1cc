/*
 * Pairs a "status" object with a single CardType under "response", filled by Gson.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CardType;
import com.cydaren.app.datamodels.Status;

public class GetCardTypeResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private CardType response;

    /**
     * The one-line accessors behave like the multi-line ones elsewhere: each just reads or writes
     * one field.
     */
    public Status getStatus() {return status;}

    public void setStatus(Status status) {this.status = status;}

    public CardType getResponse() {return response;}

    public void setResponse(CardType response) {this.response = response;}
}
