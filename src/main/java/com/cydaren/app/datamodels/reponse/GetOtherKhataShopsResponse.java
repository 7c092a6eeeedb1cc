/*
 * Wraps a reply in which "status" maps to a Status and the "response" array maps to a list of Shop
 * entries.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetOtherKhataShopsResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Null when the key is missing; an empty JSON array gives an empty list, and the order follows
     * the array.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<Shop> response;


    public Status getStatus() {
        return status;
    }

    /**
     * Hands back the stored list itself.
     */
    public ArrayList<Shop> getResponse() {
        return response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setResponse(ArrayList<Shop> response) {
        this.response = response;
    }
}
