/*
 * Represents one month of balance data as Gson reads it, pairing a total and a remaining amount
 * with the PartyPayment entries for that month; it is typed as a MonthlyBalanceItem so it can sit
 * in collections of that interface.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.ui.activities.party.MonthlyBalanceItem;

import java.util.List;

public class OpeningBalanceMonthlyBalanceDTO implements MonthlyBalanceItem {

    /**
     * The month label is kept as the String the payload sends; no date parsing happens here.
     */
    @Expose
    @SerializedName("month")
    private String month;

    /**
     * Explicitly null until a payments key is read, so an absent key yields null, not an empty
     * list.
     */
    @Expose
    @SerializedName("payments")
    private List<PartyPayment> payments = null;

    /**
     * Both amounts are whole-number longs that default to 0 when absent; this class does not
     * derive one from the other.
     */
    @Expose
    @SerializedName("remainingAmount")
    private long remainingAmount;

    @Expose
    @SerializedName("totalAmount")
    private long totalAmount;

    public String getMonth() {
        return month;
    }

    public List<PartyPayment> getPayments() {
        return payments;
    }

    public long getRemainingAmount() {
        return remainingAmount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPayments(List<PartyPayment> payments) {
        this.payments = payments;
    }

    public void setRemainingAmount(long remainingAmount) {
        this.remainingAmount = remainingAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
