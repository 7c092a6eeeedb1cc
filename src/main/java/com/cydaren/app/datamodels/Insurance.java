/*
 * A Gson model with a matching getter and setter for each of its five string fields, so the same
 * class is both parsed from responses and filled in by the app. Field names and JSON keys are
 * snake_case. Every value, including the insured value and the insured_on time, is kept as a
 * string, so number parsing and date conversion happen outside this class.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The insurance of an e-LR, also one entry of the insurance provider list (provider only).
 * insured_on is in epoch seconds.
 */
public class Insurance {

    @SerializedName("provider")
    @Expose
    private String provider;
    @SerializedName("policy_number")
    @Expose
    private String policy_number;
    /**
     * The value is stored as received or set, with no check that it is numeric.
     */
    @SerializedName("insured_value")
    @Expose
    private String insured_value;
    @SerializedName("risk_type")
    @Expose
    private String risk_type;
    @SerializedName("insured_on")
    @Expose
    private String insured_on;

    public String getProvider() {
        return provider;
    }

    public String getPolicy_number() {
        return policy_number;
    }

    public String getInsured_value() {
        return insured_value;
    }

    public String getRisk_type() {
        return risk_type;
    }

    public String getInsured_on() {
        return insured_on;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPolicy_number(String policy_number) {
        this.policy_number = policy_number;
    }

    public void setInsured_value(String insured_value) {
        this.insured_value = insured_value;
    }

    public void setRisk_type(String risk_type) {
        this.risk_type = risk_type;
    }

    public void setInsured_on(String insured_on) {
        this.insured_on = insured_on;
    }
}
