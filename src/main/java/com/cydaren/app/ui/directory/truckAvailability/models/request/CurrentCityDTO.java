/*
 * Carries the city, city id and state sent as a request location, built straight from a PlaceDTO
 * by from.
 */
package com.cydaren.app.ui.directory.truckAvailability.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

public class CurrentCityDTO {
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("cityId")
    @Expose
    private long cityId;
    @SerializedName("state")
    @Expose
    private String state;

    public CurrentCityDTO(String city, long cityId, String state) {
        this.city = city;
        this.cityId = cityId;
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public String getState() {
        return state;
    }

    /**
     * Copies only the three city fields from the place; a null placeDTO throws
     * NullPointerException.
     */
    public static CurrentCityDTO from(PlaceDTO placeDTO) {
        return new CurrentCityDTO(placeDTO.getCity(), placeDTO.getCityId(), placeDTO.getState());
    }
}
