/*
 * Holds one EMI record read from JSON: financier, amount, reminder flag, dates and status, plus
 * two lists of Expenses for past payments and upcoming installments. Only the dispayDate getter
 * transforms its value. dueDate and reminderDate are returned exactly as stored.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

import java.util.ArrayList;

public class EMI {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("financierName")
    private String financierName;
    @Expose
    @SerializedName("emiAmount")
    private String emiAmount;
    @Expose
    @SerializedName("reminder")
    private boolean reminder;
    @Expose
    @SerializedName("reminderDate")
    private String reminderDate;
    @Expose
    @SerializedName("dueDate")
    private String dueDate;
    @Expose
    @SerializedName("dispayDate")
    private String dispayDate;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * This list and upcomingEmi are null, not empty, when their key is missing, so check for null
     * before iterating.
     */
    @Expose
    @SerializedName("pastEmiPayments")
    private ArrayList<Expenses> pastEmiPayments;
    @Expose
    @SerializedName("upcomingEmi")
    private ArrayList<Expenses> upcomingEmi;

    /**
     * Returns null for a null or blank value. Otherwise it returns the Utils parse result times
     * 1000L as a string, so a parse result of 3 becomes "3000". The setter stores the raw text, so
     * get and set do not round-trip.
     */
    public String getDispayDate() {
        if (dispayDate != null && dispayDate.trim().length() > 0)
            return Utils.convertStingToLong(dispayDate) * 1000L + "";
        return null;

    }

    /**
     * Returned raw, without the 1000 scaling that getDispayDate applies.
     */
    public String getDueDate() {
        return dueDate;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public String getFinancierName() {
        return financierName;
    }

    public String getId() {
        return id;
    }

    public ArrayList<Expenses> getPastEmiPayments() {
        return pastEmiPayments;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Expenses> getUpcomingEmi() {
        return upcomingEmi;
    }

    public boolean isReminder() {
        return reminder;
    }

    public void setDispayDate(String dispayDate) {
        this.dispayDate = dispayDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setFinancierName(String financierName) {
        this.financierName = financierName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPastEmiPayments(ArrayList<Expenses> pastEmiPayments) {
        this.pastEmiPayments = pastEmiPayments;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpcomingEmi(ArrayList<Expenses> upcomingEmi) {
        this.upcomingEmi = upcomingEmi;
    }
}
