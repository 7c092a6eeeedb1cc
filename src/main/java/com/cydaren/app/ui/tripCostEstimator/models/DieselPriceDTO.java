/*
 * Gson model for one city's diesel price entry. The JSON key "name" fills cityName, and the two
 * flags are read separately from the JSON. A missing key leaves the default: null for the name, 0
 * for the price, false for the flags.
 */
package com.cydaren.app.ui.tripCostEstimator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DieselPriceDTO {

    @SerializedName("name")
    @Expose
    private String cityName;

    @SerializedName("price")
    @Expose
    private float price;

    /**
     * Nothing here links this flag to isCheapest; each holds exactly what the JSON sent.
     */
    @SerializedName("isCheaper")
    @Expose
    private boolean isCheaper;

    @SerializedName("isCheapest")
    @Expose
    private boolean isCheapest;

    public String getCityName() {
        return cityName;
    }

    public float getPrice() {
        return price;
    }

    public boolean isCheaper() {
        return isCheaper;
    }

    public boolean isCheapest() {
        return isCheapest;
    }

    public void setCheaper(boolean cheaper) {
        isCheaper = cheaper;
    }

    public void setCheapest(boolean cheapest) {
        isCheapest = cheapest;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
