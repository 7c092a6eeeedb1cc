/*
 * Gson request body for creating or editing a transaction; every field is nullable, and the
 * screens here fill only attachments.
 */
package com.cydaren.app.ui.simpleKhata.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionRequestDTO {

    @SerializedName("date")
    @Expose
    private Long date;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("amount")
    @Expose
    private Long amount;
    @SerializedName("attachments")
    @Expose
    private List<String> attachments = null;

    public TransactionRequestDTO() {
    }

    public TransactionRequestDTO(Long amount, Long date) {
        this.amount = amount;
        this.date = date;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * Negates the stored amount, so 500 becomes -500. The amount must be set first, since unboxing
     * a null Long throws NullPointerException.
     */
    public void setAmountAsDebit() {
        this.amount = this.amount * -1;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
