/*
 * Request body for recording an opening balance: Gson serializes the amount, customer id, date and
 * a fixed type tag.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpeningBalanceRequest {

    @Expose
    @SerializedName("amount")
    private long amount;

    @Expose
    @SerializedName("customerId")
    private long customerId;

    /**
     * No unit is fixed here; like amount and customerId, it is sent as 0 if never set.
     */
    @Expose
    @SerializedName("expenseDate")
    private long expenseDate;

    /**
     * A final String initialized with a literal is a compile-time constant, so getType always
     * returns OPENING_BALANCE. Gson still writes the field as the type key on every serialized
     * request.
     */
    @Expose
    @SerializedName("type")
    private final String type = "OPENING_BALANCE";

    public long getAmount() {
        return amount;
    }

    public long getCustomerId() {
        return customerId;
    }

    public long getExpenseDate() {
        return expenseDate;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setExpenseDate(long expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getType() {
        return type;
    }
}
