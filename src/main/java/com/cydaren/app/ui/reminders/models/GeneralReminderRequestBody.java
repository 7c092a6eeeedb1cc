/*
 * Gson-mapped request body holding a reminder title and a long date; the empty constructor lets
 * Gson create an instance before filling fields, and the second one sets both at once.
 */
package com.cydaren.app.ui.reminders.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralReminderRequestBody {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date")
    @Expose
    private long date;

    public GeneralReminderRequestBody() {
    }

    public GeneralReminderRequestBody(String title, long date) {
        this.title = title;
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
