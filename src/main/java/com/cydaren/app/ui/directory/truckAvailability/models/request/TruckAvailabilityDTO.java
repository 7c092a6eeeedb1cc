/*
 * Builds the request body that sets a truck's availability, with the location filled only when the
 * truck is marked available.
 */
package com.cydaren.app.ui.directory.truckAvailability.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;

public class TruckAvailabilityDTO {

    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;
    @SerializedName("location")
    @Expose
    private CurrentCityDTO location;

    public CurrentCityDTO getLocation() {
        return location;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setLocation(CurrentCityDTO location) {
        this.location = location;
    }

    public static TruckAvailabilityDTO makeRequest(boolean isAvailable, PlaceDTO placeDTO) {
        TruckAvailabilityDTO request = new TruckAvailabilityDTO();
        request.setIsAvailable(isAvailable);
        // The place is read only in this branch, so a null placeDTO is accepted when isAvailable
        // is false, and location then stays null. With true, placeDTO must be non-null.
        if (isAvailable) {
            request.setLocation(CurrentCityDTO.from(placeDTO));
        }

        return request;
    }
}
