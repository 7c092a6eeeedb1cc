/*
 * Groups referred Customer entries into four lists keyed by status: INVITED, JOINED, REWARDED and
 * REWARD_PENDING.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Customer;

import java.util.ArrayList;

public class ReferralsResponse {
    /**
     * The field names match the upper-case JSON keys exactly. Each list is null when its key is
     * missing, and nothing here stops one Customer from appearing in more than one list.
     */
    @SerializedName("INVITED")
    @Expose
    private ArrayList<Customer> INVITED;

    @SerializedName("JOINED")
    @Expose
    private ArrayList<Customer> JOINED;

    @SerializedName("REWARDED")
    @Expose
    private ArrayList<Customer> REWARDED;

    @SerializedName("REWARD_PENDING")
    @Expose
    private ArrayList<Customer> REWARD_PENDING;

    /**
     * The getter names keep the upper-case field names, so they read getINVITED and so on rather
     * than camel case.
     */
    public ArrayList<Customer> getINVITED() {
        return INVITED;
    }

    public ArrayList<Customer> getJOINED() {
        return JOINED;
    }

    public ArrayList<Customer> getREWARDED() {
        return REWARDED;
    }

    public ArrayList<Customer> getREWARD_PENDING() {
        return REWARD_PENDING;
    }

    public void setINVITED(ArrayList<Customer> INVITED) {
        this.INVITED = INVITED;
    }

    public void setJOINED(ArrayList<Customer> JOINED) {
        this.JOINED = JOINED;
    }

    public void setREWARDED(ArrayList<Customer> REWARDED) {
        this.REWARDED = REWARDED;
    }

    public void setREWARD_PENDING(ArrayList<Customer> REWARD_PENDING) {
        this.REWARD_PENDING = REWARD_PENDING;
    }
}
