package com.cydaren.app.ui.tripCostEstimator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One toll plaza on a route; cost is in rupees, like the route's toll total.
 */
public class TollDTO {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cost")
    @Expose
    private float cost;

    public String getName() {
        return name;
    }

    public float getCost() {
        return cost;
    }
}
