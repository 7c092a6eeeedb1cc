/*
 * Unlike its neighbours this holds no status: Gson maps a single "tripDefaults" key onto a
 * TripDefault, and GetTripDefultResponse uses it as its payload.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.TripDefault;

public class GetTripDefult {

    @SerializedName("tripDefaults")
    @Expose
    private TripDefault tripDefaults;

    /**
     * @return The tripDefaults
     */
    public TripDefault getTripDefaults() {
        return tripDefaults;
    }

    /**
     * @param tripDefaults The tripDefaults
     */
    public void setTripDefaults(TripDefault tripDefaults) {
        this.tripDefaults = tripDefaults;
    }

}
