/*
 * Wraps a reply in which "status" maps to a Status and the "response" array maps to a list of
 * Product entries.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Product;
import com.cydaren.app.datamodels.Status;

import java.util.ArrayList;

public class GetProductResponse {
    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Keeps the array's order; a missing key leaves it null, while an empty array gives an empty
     * list.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<Product> response;


    public Status getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so caller changes are shared.
     */
    public ArrayList<Product> getResponse() {
        return response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setResponse(ArrayList<Product> response) {
        this.response = response;
    }
}
