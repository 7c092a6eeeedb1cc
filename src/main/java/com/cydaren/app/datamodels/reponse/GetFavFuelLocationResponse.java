/*
 * Reads a list of FuelPrice from JSON key "response" and a Status from "status".
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.FuelPrice;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetFavFuelLocationResponse {
    /**
     * value= here is a single key with no alternates. An absent key leaves null and "[]" gives an
     * empty list, and the getter hands back this same list.
     */
    @Expose
    @SerializedName(value = "response")
    private ArrayList<FuelPrice> response;


    @SerializedName(value = "status")
    @Expose
    private Status status;

    public ArrayList<FuelPrice> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<FuelPrice> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
