/*
 * Describes one day in an EMI calendar: its date, whether the EMI was paid, display texts for the
 * due and reminder states, and whether to hide it in the reminder date list. getDate is the only
 * accessor that transforms data, and the rest store and return their fields.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.utility.Utils;

public class CalendarDate {

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * The primitive booleans in this class default to false when the JSON omits them.
     */
    @Expose
    @SerializedName("emiPaid")
    private boolean emiPaid;

    @Expose
    @SerializedName("emi_due_display")
    private String emi_due_display;

    @Expose
    @SerializedName("emi_reminder_display")
    private String emi_reminder_display;

    @Expose
    @SerializedName("hide_in_reminder_date_list")
    private boolean hide_in_reminder_date_list;

    /**
     * A null or whitespace-only date yields null. Otherwise the parsed value times 1000 is
     * returned as a String, so a parsed 86400 gives "86400000". setDate stores the raw text, so a
     * read after a set returns the scaled value.
     */
    public String getDate() {
        if (date != null && date.trim().length() > 0)
            return "" + Utils.convertStingToLong(date) * 1000L;
        return null;
    }

    public String getEmi_due_display() {
        return emi_due_display;
    }

    public String getEmi_reminder_display() {
        return emi_reminder_display;
    }

    public boolean isEmiPaid() {
        return emiPaid;
    }

    public boolean isHide_in_reminder_date_list() {
        return hide_in_reminder_date_list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmiPaid(boolean emiPaid) {
        this.emiPaid = emiPaid;
    }

    public void setEmi_due_display(String emi_due_display) {
        this.emi_due_display = emi_due_display;
    }

    public void setEmi_reminder_display(String emi_reminder_display) {
        this.emi_reminder_display = emi_reminder_display;
    }

    public void setHide_in_reminder_date_list(boolean hide_in_reminder_date_list) {
        this.hide_in_reminder_date_list = hide_in_reminder_date_list;
    }
}
