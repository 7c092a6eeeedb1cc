/*
 * Holds three balance figures, for driver, party and vendor, which Gson reads from the snake_case
 * keys driver_balance, party_balance and vendor_balance.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SparkLineResponse {

    /**
     * Each balance stays a String, so a JSON number arrives as its text and no rounding or parsing
     * happens here. A missing key leaves null.
     */
    @SerializedName("driver_balance")
    @Expose
    private String driver_balance;

    @SerializedName("party_balance")
    @Expose
    private String party_balance;

    @SerializedName("vendor_balance")
    @Expose
    private String vendor_balance;

    public String getDriver_balance() {
        return driver_balance;
    }

    public String getParty_balance() {
        return party_balance;
    }

    public String getVendor_balance() {
        return vendor_balance;
    }

    public void setDriver_balance(String driver_balance) {
        this.driver_balance = driver_balance;
    }

    public void setParty_balance(String party_balance) {
        this.party_balance = party_balance;
    }

    public void setVendor_balance(String vendor_balance) {
        this.vendor_balance = vendor_balance;
    }
}
