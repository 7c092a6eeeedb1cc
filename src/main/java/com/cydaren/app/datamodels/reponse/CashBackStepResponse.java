/*
 * Gson model of one month's cashback state. It holds an active-month flag, amount, percentage and
 * recharge strings, two note strings, and an ordered list of CashbackStepper entries. Nothing
 * derives one field from another: cashbackAmount is stored as sent, not computed from
 * rechargeAmount and cashbackPercentage.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.CashbackStepper;

import java.util.ArrayList;

public class CashBackStepResponse {

    /**
     * False when the key is absent, the same as an explicit false.
     */
    @Expose
    @SerializedName("activeMonth")
    private boolean activeMonth;

    @Expose
    @SerializedName("cashbackAmount")
    private String cashbackAmount;

    @Expose
    @SerializedName("cashbackPercentage")
    private String cashbackPercentage;

    /**
     * Gson fills the ArrayList in sequence, so the list order follows the JSON array order. It is
     * null when the key is absent.
     */
    @Expose
    @SerializedName("cashbackStepper")
    private ArrayList<CashbackStepper> cashbackStepper;

    /**
     * month is a free-form string, and no date parsing takes place.
     */
    @Expose
    @SerializedName("month")
    private String month;

    /**
     * nextLimitNote and note come from separate keys and are returned independently.
     */
    @Expose
    @SerializedName("nextLimitNote")
    private String nextLimitNote;

    @Expose
    @SerializedName("note")
    private String note;

    /**
     * rechargeAmount is a string, so any numeric use needs parsing by the caller.
     */
    @Expose
    @SerializedName("rechargeAmount")
    private String rechargeAmount;

    public String getCashbackAmount() {
        return cashbackAmount;
    }

    public String getCashbackPercentage() {
        return cashbackPercentage;
    }

    public ArrayList<CashbackStepper> getCashbackStepper() {
        return cashbackStepper;
    }

    public String getMonth() {
        return month;
    }

    public String getNextLimitNote() {
        return nextLimitNote;
    }

    public String getNote() {
        return note;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    /**
     * The boolean getter uses the "is" prefix, following the JavaBeans convention for boolean
     * properties.
     */
    public boolean isActiveMonth() {
        return activeMonth;
    }

    public void setActiveMonth(boolean activeMonth) {
        this.activeMonth = activeMonth;
    }

    public void setCashbackAmount(String cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
    }

    public void setCashbackPercentage(String cashbackPercentage) {
        this.cashbackPercentage = cashbackPercentage;
    }

    public void setCashbackStepper(ArrayList<CashbackStepper> cashbackStepper) {
        this.cashbackStepper = cashbackStepper;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNextLimitNote(String nextLimitNote) {
        this.nextLimitNote = nextLimitNote;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
