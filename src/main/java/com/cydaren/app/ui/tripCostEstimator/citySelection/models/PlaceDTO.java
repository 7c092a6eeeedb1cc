/*
 * Gson-mapped place record with a state, a city, a city id and a gPId string. It is Serializable
 * so it can travel in an Intent result, and equality and hashing both cover all four fields.
 */
package com.cydaren.app.ui.tripCostEstimator.citySelection.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PlaceDTO implements Serializable {
    @Expose
    @SerializedName("gPId")
    private String gPId;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("city")
    private String city;

    /**
     * A primitive long, so a JSON reply without "cityId" leaves it at 0.
     */
    @Expose
    @SerializedName("cityId")
    private long cityId;

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getgPId() {
        return gPId;
    }

    public void setgPId(String gPId) {
        this.gPId = gPId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlaceDTO place = (PlaceDTO) o;
        // state, city and gPId are all compared null-safely, so a null value on either object
        // gives a plain comparison result.
        return cityId == place.cityId && Objects.equals(state, place.state) && Objects.equals(city, place.city) && Objects.equals(gPId, place.gPId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal places always hash alike, for
        // example as keys in a HashSet.
        return Objects.hash(state, city, gPId, cityId);
    }
}
