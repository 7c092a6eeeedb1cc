/*
 * Holds the status and subscription type strings that Gson reads from JSON. Nothing here
 * interprets their values, and a missing key leaves null.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubScription {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subscriptionType")
    @Expose
    private String subscriptionType;

    public String getStatus() {
        return status;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }
}
