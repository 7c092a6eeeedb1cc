/*
 * Holds a gift box summary: a list of Reward entries, a total reward and a wallet balance kept as
 * the raw JSON strings, and a count of unopened boxes. Gson fills each field from the key named in
 * its annotation, and the accessors only read or replace the values.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Reward;

import java.util.ArrayList;

public class GiftBoxResponse {

    /**
     * Null if "giftboxes" is absent. The getter returns this same list, not a copy.
     */
    @SerializedName("giftboxes")
    @Expose
    private ArrayList<Reward> giftboxes;
    /**
     * Kept as text, so callers that need arithmetic must parse it themselves.
     */
    @SerializedName("totalReward")
    @Expose
    private String totalReward;
    /**
     * A primitive int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("unopenedGiftboxCount")
    @Expose
    private int unopenedGiftboxCount;
    @SerializedName("walletBalance")
    @Expose
    private String walletBalance;

    public ArrayList<Reward> getGiftboxes() {
        return giftboxes;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public int getUnopenedGiftboxCount() {
        return unopenedGiftboxCount;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setGiftboxes(ArrayList<Reward> giftboxes) {
        this.giftboxes = giftboxes;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public void setUnopenedGiftboxCount(int unopenedGiftboxCount) {
        this.unopenedGiftboxCount = unopenedGiftboxCount;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }
}
