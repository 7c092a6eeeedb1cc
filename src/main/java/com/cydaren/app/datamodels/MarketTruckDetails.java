/*
 * Holds three strings for a market truck, a balance, a broker name and a fuel card id, mapped by
 * Gson from JSON keys of the same names.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketTruckDetails {

    /**
     * Text, not a number, so it must be parsed before any arithmetic.
     */
    @SerializedName("balance")
    @Expose
    private String balance;

    @SerializedName("brokerName")
    @Expose
    private String brokerName;

    @SerializedName("fuelCardId")
    @Expose
    private String fuelCardId;

    public String getBalance() {
        return balance;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getFuelCardId() {
        return fuelCardId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setFuelCardId(String fuelCardId) {
        this.fuelCardId = fuelCardId;
    }
}
