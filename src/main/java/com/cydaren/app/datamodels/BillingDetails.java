/*
 * Holds the unit count and unit price of a vendor bill as strings from JSON. Its Serializable type
 * lets Charges, whose vendorBillingDetails field uses it, be Java-serialized whole, and any
 * arithmetic needs the values parsed first.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillingDetails implements Serializable{
    @Expose
    @SerializedName("totalUnits")
    private String totalUnits;

    @Expose
    @SerializedName("unitPrice")
    private String unitPrice;

    public String getTotalUnits() {
        return totalUnits;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setTotalUnits(String totalUnits) {
        this.totalUnits = totalUnits;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
