/*
 * Gson model for one entry under a Reminder's date: ids, an entity type, a done flag, a display
 * title and an ordered list of TransactionParam pieces. ReminderItem.fromLineItem reads these
 * fields to build one list row, joining the pieces into its subtitle.
 */
package com.cydaren.app.ui.reminders.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineItem {

    @SerializedName("entityId")
    @Expose
    private long entityId;
    @SerializedName("expenseId")
    @Expose
    private String expenseId;
    /**
     * Stays null when the JSON has no such key; fromLineItem checks for null before looping, so a
     * null list gives an empty subtitle.
     */
    @SerializedName("transactionParams")
    @Expose
    private List<TransactionParam> transactionParams = null;
    /**
     * Decides more than the done state: fromLineItem styles entity pieces only while this is
     * false, and copies it into the row's own mutable done flag.
     */
    @SerializedName("isDone")
    @Expose
    private boolean isDone;
    @SerializedName("displayTitle")
    @Expose
    private String displayTitle;
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("entityType")
    @Expose
    private String entityType;

    public String getDisplayTitle() {
        return displayTitle;
    }

    public long getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public long getId() {
        return id;
    }

    public List<TransactionParam> getTransactionParams() {
        return transactionParams;
    }

    public boolean isIsDone() {
        return isDone;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    public void setTransactionParams(List<TransactionParam> transactionParams) {
        this.transactionParams = transactionParams;
    }

}
