/*
 * Holds per-customer reminder settings as read by Gson: a list of ReminderConfig entries, a
 * reminder duration with its unit, and flags for sending SMS to the party and for sharing bank
 * details.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerSettings {
    public ArrayList<ReminderConfig> getReminderConfig() {
        return reminderConfig;
    }

    public void setReminderConfig(ArrayList<ReminderConfig> reminderConfig) {
        this.reminderConfig = reminderConfig;
    }

    /**
     * Null rather than empty when the key is absent. The getter returns this same list.
     */
    @Expose
    @SerializedName("reminderConfig")
    private ArrayList<ReminderConfig> reminderConfig;


    public int getReminderDuration() {
        return reminderDuration;
    }

    public void setReminderDuration(int reminderDuration) {
        this.reminderDuration = reminderDuration;
    }

    public String getReminderDurationUnit() {
        return reminderDurationUnit;
    }

    public void setReminderDurationUnit(String reminderDurationUnit) {
        this.reminderDurationUnit = reminderDurationUnit;
    }

    public boolean isSendSMSToParty() {
        return sendSMSToParty;
    }

    public void setSendSMSToParty(boolean sendSMSToParty) {
        this.sendSMSToParty = sendSMSToParty;
    }

    public boolean isShareBankDetails() {
        return shareBankDetails;
    }

    public void setShareBankDetails(boolean shareBankDetails) {
        this.shareBankDetails = shareBankDetails;
    }

    /**
     * The number and its unit come from separate keys. An absent duration reads as 0 and an absent
     * unit as null, so code that combines them must handle either one missing.
     */
    @Expose
    @SerializedName("reminderDuration")
    private int reminderDuration;

    @Expose
    @SerializedName("reminderDurationUnit")
    private String reminderDurationUnit;

    @Expose
    @SerializedName("sendSMSToParty")
    private boolean sendSMSToParty;

    @Expose
    @SerializedName("shareBankDetails")
    private boolean shareBankDetails;
}
