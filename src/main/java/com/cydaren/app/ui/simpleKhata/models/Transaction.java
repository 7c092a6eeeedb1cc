/*
 * List item for a transaction, built either from a TransactionDTO or as a header that holds only a
 * balance.
 */
package com.cydaren.app.ui.simpleKhata.models;

import com.cydaren.app.ui.simpleKhata.models.response.TransactionDTO;

public class Transaction {
    private long id;
    private long dateEpoch;
    private String reason;
    private long balance;
    private boolean isHeader;

    /**
     * Maps date to dateEpoch, remarks to reason and amount to balance, so balance here is the
     * entry's own amount.
     */
    public static Transaction from(TransactionDTO dto) {
        return new Transaction(dto.getId(), dto.getDate(), dto.getRemarks(), dto.getAmount());
    }

    public long getBalance() {
        return balance;
    }

    public long getDateEpoch() {
        return dateEpoch;
    }

    public long getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public Transaction(long id, long dateEpoch, String reason, long balance) {
        this.id = id;
        this.dateEpoch = dateEpoch;
        this.reason = reason;
        this.balance = balance;
    }

    // Header item holding only the balance.
    public Transaction(long balance) {
        // id and dateEpoch stay 0 and reason stays null.
        this.balance = balance;
        isHeader = true;
    }
}
