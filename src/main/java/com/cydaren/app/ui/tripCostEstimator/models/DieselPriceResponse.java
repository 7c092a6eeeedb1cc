/*
 * Gson wrapper whose "prices" array becomes a list of DieselPriceDTO. The getter returns null when
 * the key is missing.
 */
package com.cydaren.app.ui.tripCostEstimator.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DieselPriceResponse {

    @SerializedName("prices")
    @Expose
    private ArrayList<DieselPriceDTO> dieselPrices;

    public ArrayList<DieselPriceDTO> getDieselPrices() {
        return dieselPrices;
    }

    public void setDieselPrices(ArrayList<DieselPriceDTO> dieselPrice) {
        this.dieselPrices = dieselPrice;
    }
}
