/*
 * Wraps the list of recent truck numbers read from the "truckNumbers" JSON key.
 */
package com.cydaren.app.ui.vahanInfo.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentSearchesDTO {

    /**
     * Null when the key is absent; the getter hands out this same list.
     */
    @SerializedName("truckNumbers")
    @Expose
    List<String> truckNumbers;

    public List<String> getTruckNumbers() {
        return truckNumbers;
    }

    public void setTruckNumbers(List<String> truckNumbers) {
        this.truckNumbers = truckNumbers;
    }
}
