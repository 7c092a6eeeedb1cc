/*
 * Maps a reply's "status" and "response" keys onto a Status and a PnlMonthResponse; Gson fills
 * both fields by reflection.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Status;

public class GetPartyMonthlyResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("response")
    private PnlMonthResponse response;
}
