/*
 * Gson model for one page of reminders: total, due and overdue counts, the current page size, a
 * last date and the list of date-grouped Reminder objects. Values are stored exactly as parsed and
 * nothing here derives or checks one count against another.
 */
package com.cydaren.app.ui.reminders.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderDTO {

    /**
     * Primitive long fields are left at 0 by Gson when their key is absent, so a zero count can
     * mean either a true zero or a missing value.
     */
    @SerializedName("totalCount")
    @Expose
    private long totalCount;
    @SerializedName("dueCount")
    @Expose
    private long dueCount;
    @SerializedName("overdueCount")
    @Expose
    private long overdueCount;
    @SerializedName("currentPageSize")
    @Expose
    private long currentPageSize;
    @SerializedName("lastDate")
    @Expose
    private long lastDate;
    /**
     * Null, not empty, when the response carries no reminders key.
     */
    @SerializedName("reminders")
    @Expose
    private List<Reminder> reminders = null;

    public long getCurrentPageSize() {
        return currentPageSize;
    }

    public long getDueCount() {
        return dueCount;
    }

    public long getLastDate() {
        return lastDate;
    }

    public long getOverdueCount() {
        return overdueCount;
    }

    public List<Reminder> getReminders() {
        return reminders;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setCurrentPageSize(long currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public void setDueCount(long dueCount) {
        this.dueCount = dueCount;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public void setOverdueCount(long overdueCount) {
        this.overdueCount = overdueCount;
    }

    public void setReminders(List<Reminder> reminders) {
        this.reminders = reminders;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

}
