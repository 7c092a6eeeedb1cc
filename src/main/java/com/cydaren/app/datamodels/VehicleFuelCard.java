/*
 * Carries one fuel card entry parsed by Gson: a broker's name and id, a balance kept as text, and
 * an icon object nested under the icon key. Because it is Serializable, it can be passed whole
 * through Java serialization, which also writes the nested icon.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.reponse.S3UrlForImage;

import java.io.Serializable;

public class VehicleFuelCard implements Serializable {
    @Expose
    @SerializedName("brokerName")
    private  String brokerName;

    /**
     * Balance stays a String, so any number formatting is left to the caller.
     */
    @Expose
    @SerializedName("balance")
    private String balance;

    @Expose
    @SerializedName("brokerId")
    private String brokerId;

    @Expose
    @SerializedName("icon")
    private S3UrlForImage icon;


    public String getBalance() {
        return balance;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public S3UrlForImage getIcon() {
        return icon;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public void setIcon(S3UrlForImage icon) {
        this.icon = icon;
    }
}
