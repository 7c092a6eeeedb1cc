/*
 * Holds one revenue row read from JSON: an amount, a start date and two location strings, all kept
 * as text with no parsing. Amount can be null, as in the sample, so callers must handle a missing
 * value.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RevenueItem {
    /**
     * amount : null
     * startDate : 1549267497
     * originLocation : Bengaluru,KA,Karnataka
     * destinationLocation : Mandya,KA,Karnataka
     */

    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * startDate is returned exactly as stored, with no conversion.
     */
    @Expose
    @SerializedName("startDate")
    private String startDate;
    /**
     * Gson accepts either originLocation or startLocation for this field when reading, and writes
     * it back under originLocation.
     */
    @Expose
    @SerializedName(value = "originLocation",alternate = "startLocation")
    private String originLocation;
    @Expose
    @SerializedName("destinationLocation")
    private String destinationLocation;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getOriginLocation() {
        return originLocation;
    }

    public void setOriginLocation(String originLocation) {
        this.originLocation = originLocation;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }
}
