/*
 * Models one truck's availability entry, mapped to JSON keys by Gson. copy builds a new entry that
 * keeps the identity fields and swaps the two that change. equals and hashCode use the same five
 * fields, so entries behave consistently as set or map keys.
 */
package com.cydaren.app.ui.directory.truckAvailability.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TruckDTO {
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;
    @SerializedName("lastUpdated")
    @Expose
    private long lastUpdated;
    @SerializedName("truckNumber")
    @Expose
    private String truckNumber;
    @SerializedName("location")
    @Expose
    private String location;

    public long getId() {
        return id;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public String getLocation() {
        return location;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Inside copy the parameters shadow the fields of the same name. So isAvailable and location
     * come from the arguments, while truckNumber, id and lastUpdated come from this object. For
     * example, copy(false, null) on an available truck gives an unavailable one with no location
     * and the same id.
     */
    public TruckDTO copy(boolean isAvailable, String location) {
        TruckDTO newItem = new TruckDTO();
        newItem.setTruckNumber(truckNumber);
        newItem.setId(id);
        newItem.setLastUpdated(lastUpdated);
        newItem.setIsAvailable(isAvailable);
        newItem.setLocation(location);
        return newItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance is never equal to a
        // plain TruckDTO.
        if (o == null || getClass() != o.getClass()) return false;
        TruckDTO truckDTO = (TruckDTO) o;
        // truckNumber and location go through Objects.equals and tolerate null.
        return id == truckDTO.id &&
                isAvailable == truckDTO.isAvailable &&
                lastUpdated == truckDTO.lastUpdated &&
                Objects.equals(truckNumber, truckDTO.truckNumber) &&
                Objects.equals(location, truckDTO.location);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal entries always hash alike.
        return Objects.hash(id, isAvailable, truckNumber, location, lastUpdated);
    }
}
