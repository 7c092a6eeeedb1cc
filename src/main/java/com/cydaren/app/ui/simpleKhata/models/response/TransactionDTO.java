/*
 * Holds one transaction parsed by Gson: its id, amount, a date held as a long, free-text remarks
 * and a list of attachment strings. It only stores and returns these values; nothing is converted
 * or checked here.
 */
package com.cydaren.app.ui.simpleKhata.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionDTO {

    @SerializedName("amount")
    @Expose
    private long amount;
    /**
     * Stays null when the JSON has no attachments key, so callers of getAttachments must handle
     * null as well as an empty list.
     */
    @SerializedName("attachments")
    @Expose
    private List<String> attachments = null;
    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public long getAmount() {
        return amount;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public long getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
