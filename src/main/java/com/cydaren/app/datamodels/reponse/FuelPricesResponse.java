/*
 * Wraps the "fuel_prices" array of a JSON reply in a list that Gson fills. The list stays null
 * when the key is absent.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.FuelPrice;

import java.util.ArrayList;

public class FuelPricesResponse {

    @SerializedName("fuel_prices")
    @Expose
    private ArrayList<FuelPrice> fuel_prices;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<FuelPrice> getFuel_prices() {
        return fuel_prices;
    }

    public void setFuel_prices(ArrayList<FuelPrice> fuel_prices) {
        this.fuel_prices = fuel_prices;
    }
}
