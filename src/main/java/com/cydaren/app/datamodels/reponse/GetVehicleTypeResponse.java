/*
 * Maps a reply whose "response" key is a JSON array of VehicleTypeModel entries, alongside a
 * Status under "status". Gson builds the ArrayList while parsing, and callers read the list and
 * status through the getters.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.VehicleTypeModel;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetVehicleTypeResponse {

    /**
     * Null when the key is absent and empty when the server sends an empty array, so callers must
     * handle both.
     */
    @SerializedName("response")
    @Expose
    private ArrayList<VehicleTypeModel> response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object.
     */
    public ArrayList<VehicleTypeModel> getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(ArrayList<VehicleTypeModel> response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
